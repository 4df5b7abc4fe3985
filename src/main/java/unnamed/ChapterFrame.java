/*
 * Holds an immutable chapter frame: an element id, start and end offsets, two long positions and
 * nested child frames, tagged "CHAP" through the Frame constructor. Equality is by value, with the
 * child frames compared element by element.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterFrame extends Frame {
   public final String elementId;
   public final int startOffset;
   public final int endOffset;
   public final long startSafe;
   public final long endSafe;
   public final Frame[] childFrames;

   public ChapterFrame(String elementId, int startOffset, int endOffset, long startSafe, long endSafe, Frame[] childFrames) {
      super("CHAP");
      this.elementId = elementId;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.startSafe = startSafe;
      this.endSafe = endSafe;
      this.childFrames = childFrames;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && ChapterFrame.class == other.getClass()) {
         ChapterFrame that = (ChapterFrame)other;
         // The scalar fields are checked before the child arrays, so the array comparison runs
         // only when everything else matches. elementId must be non-null, because both equals and
         // hashCode call methods on it.
         if(this.startOffset == that.startOffset && this.endOffset == that.endOffset && this.startSafe == that.startSafe && this.endSafe == that.endSafe && this.elementId.equals(that.elementId)) {
            Frame[] ownFrames = this.childFrames;
            Frame[] otherFrames = that.childFrames;
            if(Arrays.equals(ownFrames, otherFrames)) {
               return true;
            }
         }

      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The hash leaves out childFrames and keeps only the low 32 bits of each long, so frames
      // that differ only there collide, yet equal frames still hash alike.
      int result = 17;
      result = 31 * result + this.startOffset;
      result = 31 * result + this.endOffset;
      result = 31 * result + (int)this.startSafe;
      result = 31 * result + (int)this.endSafe;
      return result * 31 + this.elementId.hashCode();
   }
}
