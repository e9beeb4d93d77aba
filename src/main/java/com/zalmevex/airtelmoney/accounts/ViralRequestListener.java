/*
 * First step of the viral message request. It checks the recipient number typed into the shared
 * dialog input and, if it passes, replaces the dialog with an amount prompt handled by
 * ViralAmountListener. An invalid number shows the validator's message as a toast and goes no
 * further.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class ViralRequestListener implements DialogInterface.OnClickListener {
   private ViralMessages owner;

   ViralRequestListener(ViralMessages owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      String txEditResponse = owner.manager.getDialogBuilder().getInput().getText().toString();
      ValidationResult result = TransactionMenu.validateMsisdn(txEditResponse);
      if (result.getCode().intValue() == 0) {
         // The raw typed text, not the validator's message, is carried forward as the recipient.
         ViralAmountListener amountListener = new ViralAmountListener(owner, txEditResponse);
         owner.manager.getDialogBuilder().build("Viral Message", "Enter payment Amount", "Enter the Amount you sent", R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, false);
         owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
         owner.manager.getDialogBuilder().getDialog().show();
      } else {
         Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
      }

   }
}
