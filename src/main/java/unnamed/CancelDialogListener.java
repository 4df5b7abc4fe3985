/*
 * Relays a dialog cancel to the host's onCancel, passing the host's own dialog rather than the
 * interface argument, and does nothing when the host has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
   public final DialogHost host;

   public CancelDialogListener(DialogHost host) {
      this.host = host;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      Dialog dialog = this.host.dialog;
      if (dialog != null) {
         this.host.onCancel(dialog);
      }

   }
}
