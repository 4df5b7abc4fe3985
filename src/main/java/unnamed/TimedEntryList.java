/*
 * Immutable holder of TimedEntry items with a presentation time in microseconds, where
 * -9223372036854775807 means unset. merge and withEntries return a new list with entries appended
 * and keep this list's time. equals, hashCode and toString use both the entries array and the
 * time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TimedEntryList {
   public final long presentationTimeUs;
   public final TimedEntry[] entries;

   public TimedEntryList(List entries) {
      // The list is copied into a new array and the time is left unset.
      this((TimedEntry[])entries.toArray(new TimedEntry[0]));
   }

   public TimedEntryList(TimedEntry... entries) {
      // no presentation time set
      this(-9223372036854775807L, entries);
   }

   public TimedEntryList(long presentationTimeUs, TimedEntry... entries) {
      this.presentationTimeUs = presentationTimeUs;
      this.entries = entries;
   }

   public final TimedEntryList merge(TimedEntryList other) {
      // A null other returns this unchanged; otherwise only the entries of other are taken, and
      // its presentation time is dropped.
      return other == null ? this : this.withEntries(other.entries);
   }

   public final TimedEntryList withEntries(TimedEntry... added) {
      // Appending nothing returns the same instance instead of a copy.
      if (added.length == 0) {
         return this;
      } else {
         String platform = PlatformInfo.IDENTIFIER;
         TimedEntry[] current = this.entries;
         // Example: 2 current and 3 added entries give a copy with 5 slots, and arraycopy fills
         // slots 2 to 4 with the added entries.
         Object[] combined = Arrays.copyOf(current, current.length + added.length);
         System.arraycopy(added, 0, combined, current.length, added.length);
         return new TimedEntryList(this.presentationTimeUs, (TimedEntry[])combined);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null && TimedEntryList.class == other.getClass()) {
            TimedEntryList list = (TimedEntryList)other;
            if (Arrays.equals(this.entries, list.entries) && this.presentationTimeUs == list.presentationTimeUs) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return NumberUtil.hashLong(this.presentationTimeUs) + Arrays.hashCode(this.entries) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("entries=");
      builder.append(Arrays.toString(this.entries));
      long time = this.presentationTimeUs;
      String suffix;
      // An unset time is left out of the text, giving "entries=[...]" alone; any other time adds
      // ", presentationTimeUs=" followed by the number.
      if (time == -9223372036854775807L) {
         suffix = "";
      } else {
         StringBuilder timeBuilder = new StringBuilder(", presentationTimeUs=");
         timeBuilder.append(time);
         suffix = timeBuilder.toString();
      }

      builder.append(suffix);
      return builder.toString();
   }
}
