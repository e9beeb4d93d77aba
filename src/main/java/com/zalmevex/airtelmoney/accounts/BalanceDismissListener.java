/*
 * Button listener that closes the dialog the owner's dialog builder currently holds. It uses
 * neither the dialog argument nor the button index.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class BalanceDismissListener implements DialogInterface.OnClickListener {
   private ViralMessages owner;

   BalanceDismissListener(ViralMessages owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      owner.manager.getDialogBuilder().getDialog().dismiss();
   }
}
