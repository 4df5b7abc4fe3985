/*
 * Value holder for one execution report: thread list, exception, app exit info, profiling info,
 * signal and binaries, all set once in the constructor. equals and hashCode go field by field in
 * the same order. They treat the first four fields as nullable and use signal and binaries
 * directly. toString lists every field inside braces.
 */
package unnamed;

import java.util.List;

public final class Execution extends ExecutionInfo {
   public final List threads;
   public final ExceptionInfo exception;
   public final AppExitInfo appExitInfo;
   public final ProfilingManagerInfo profilingManagerInfo;
   public final SignalInfo signal;
   public final List binaries;

   public Execution(List threads, ExceptionInfo exception, AppExitInfo appExitInfo, ProfilingManagerInfo profilingManagerInfo, SignalInfo signal, List binaries) {
      this.threads = threads;
      this.exception = exception;
      this.appExitInfo = appExitInfo;
      this.profilingManagerInfo = profilingManagerInfo;
      this.signal = signal;
      this.binaries = binaries;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance returns true before any field is compared.
      if (other == this) {
         return true;
      } else if (!(other instanceof ExecutionInfo)) {
         return false;
      } else {
         ExecutionInfo info = (ExecutionInfo)other;
         List threads = this.threads;
         // Null-safe compare: two nulls count as equal, but one null against a value does not; the
         // next three fields follow the same pattern.
         if (threads == null) {
            if (((Execution)info).threads != null) {
               return false;
            }
         } else if (!threads.equals(((Execution)info).threads)) {
            return false;
         }

         ExceptionInfo exception = this.exception;
         if (exception == null) {
            if (((Execution)info).exception != null) {
               return false;
            }
         } else if (!exception.equals(((Execution)info).exception)) {
            return false;
         }

         AppExitInfo appExitInfo = this.appExitInfo;
         if (appExitInfo == null) {
            if (((Execution)info).appExitInfo != null) {
               return false;
            }
         } else if (!appExitInfo.equals(((Execution)info).appExitInfo)) {
            return false;
         }

         ProfilingManagerInfo profilingManagerInfo = this.profilingManagerInfo;
         if (profilingManagerInfo == null) {
            if (((Execution)info).profilingManagerInfo != null) {
               return false;
            }
         } else if (!profilingManagerInfo.equals(((Execution)info).profilingManagerInfo)) {
            return false;
         }

         Execution execution = (Execution)info;
         SignalInfo signal = execution.signal;
         // signal and binaries are dereferenced with no null check, so equals and hashCode need
         // both to be non-null on this object.
         return this.signal.equals(signal) ? this.binaries.equals(execution.binaries) : false;
      }
   }

   @Override
   public final int hashCode() {
      List threads = this.threads;
      int profilingHash = 0;
      int hash;
      // A null field adds 0 to its XOR step; the other nullable fields follow the same rule.
      if (threads == null) {
         hash = 0;
      } else {
         hash = threads.hashCode();
      }

      // This seeds the chain: the threads hash XOR 1000003, times 1000003, with int overflow. With
      // threads null, 1000003 * 1000003 wraps to -721379959.
      hash = (hash ^ 1000003) * 1000003;
      ExceptionInfo exception = this.exception;
      int part;
      if (exception == null) {
         part = 0;
      } else {
         part = exception.hashCode();
      }

      // Each later step XORs in the next field's hash and multiplies by 1000003, so field order
      // fixes each value's weight and swapping two values changes the result.
      hash = (hash ^ part) * 1000003;
      AppExitInfo appExitInfo = this.appExitInfo;
      if (appExitInfo == null) {
         part = 0;
      } else {
         part = appExitInfo.hashCode();
      }

      hash = (part ^ hash) * 1000003;
      ProfilingManagerInfo profilingManagerInfo = this.profilingManagerInfo;
      if (profilingManagerInfo != null) {
         profilingHash = profilingManagerInfo.hashCode();
      }

      // The last two steps fold in signal and then binaries; binaries is XORed in last with no
      // multiply after it.
      return ((profilingHash ^ hash) * 1000003 ^ this.signal.hashCode()) * 1000003 ^ this.binaries.hashCode();
   }

   @Override
   public final String toString() {
      List threads = this.threads;
      ExceptionInfo exception = this.exception;
      AppExitInfo appExitInfo = this.appExitInfo;
      ProfilingManagerInfo profilingManagerInfo = this.profilingManagerInfo;
      SignalInfo signal = this.signal;
      List binaries = this.binaries;
      // Produces text like Execution{threads=[...], exception=null, ...}; null fields print as
      // "null" through StringBuilder.append.
      StringBuilder builder = new StringBuilder("Execution{threads=");
      builder.append(threads);
      builder.append(", exception=");
      builder.append(exception);
      builder.append(", appExitInfo=");
      builder.append(appExitInfo);
      builder.append(", profilingManagerInfo=");
      builder.append(profilingManagerInfo);
      builder.append(", signal=");
      builder.append(signal);
      builder.append(", binaries=");
      builder.append(binaries);
      builder.append("}");
      return builder.toString();
   }
}
