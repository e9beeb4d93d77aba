/*
 * Button listener that closes the dialog the owner's dialog builder currently holds, whichever
 * button was pressed.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class ViralDismissListener implements DialogInterface.OnClickListener {
   private ViralMessages owner;

   ViralDismissListener(ViralMessages owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      owner.manager.getDialogBuilder().getDialog().dismiss();
   }
}
