/*
 * Wraps one signature string as a value: equality, hash and text form all come from that string
 * alone, so two instances holding the same string act as the same map key.
 */
package unnamed;

public final class MemberSignature {
   public final String signature;

   public MemberSignature(String signature) {
      this.signature = signature;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MemberSignature && this.signature.equals(((MemberSignature)other).signature)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.signature.hashCode();
   }

   @Override
   public final String toString() {
      return HashUtil.appendClosing(new StringBuilder("MemberSignature(signature="), this.signature, ')');
   }
}
