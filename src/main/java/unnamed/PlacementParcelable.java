/*
 * Parcelable that carries no data: writeToParcel begins a header and ends it at the returned start
 * position, and CREATOR is a SafeParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlacementParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<PlacementParcelable> CREATOR = new SafeParcelCreator((byte)21);

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelHeaders.begin(parcel, 20293);
      ParcelHeaders.end(parcel, start);
   }
}
