/*
 * Immutable value for a labelled band made of an id, a label, a list of segments, a packed color
 * and a row stored in a byte. Equality, hashing and the text form all use these five fields.
 */
package unnamed;

import java.util.List;

public final class SessionBand {
   public final String id;
   public final String label;
   public final List segments;
   public final long color;
   public final byte row;

   /**
    * Row is narrowed to byte. Rows outside -128..127 wrap, so 200 becomes -56.
    */
   public SessionBand(String id, String label, List segments, long color, int row) {
      this.id = id;
      this.label = label;
      this.segments = segments;
      this.color = color;
      this.row = (byte)row;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SessionBand) {
            SessionBand band = (SessionBand)other;
            // All five fields must match. The row is compared after narrowing, so bands built with
            // rows 200 and -56 are equal.
            if(!this.id.equals(band.id) || !this.label.equals(band.label) || !this.segments.equals(band.segments) || (long)this.color != band.color || this.row != band.row) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds in id, label, segments, color and row in turn, which are the same fields that equals
      // compares.
      int labelHash = HashUtil.combineString(this.id.hashCode() * 31, 31, this.label);
      int colorHash = IntsHelper.combineInt((this.segments.hashCode() + labelHash) * 31, 31, this.color);
      return Integer.hashCode(this.row) + colorHash;
   }

   @Override
   public final String toString() {
      String id = this.id;
      String label = this.label;
      List segments = this.segments;
      long color = (long)this.color;
      // The row is widened back to int for printing, so a band built with row 200 prints row=-56.
      int row = this.row;
      StringBuilder builder = StringBuilderHelper.start("SessionBand(id=", id, ", label=", label, ", segments=");
      builder.append(segments);
      builder.append(", color=");
      builder.append(color);
      builder.append(", row=");
      builder.append(row);
      builder.append(")");
      return builder.toString();
   }
}
