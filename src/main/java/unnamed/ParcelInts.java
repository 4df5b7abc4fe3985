/*
 * Holds five mutable ints and writes them to a Parcel as plain ints in declaration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelInts implements Parcelable {
   public static final Parcelable.Creator<ParcelInts> CREATOR = new ParcelCreator((byte)8);
   public int startX;
   public int extentX;
   public int padTop;
   public int padBottom;
   public int extentY;

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.startX);
      dest.writeInt(this.extentX);
      dest.writeInt(this.padTop);
      dest.writeInt(this.padBottom);
      dest.writeInt(this.extentY);
   }
}
