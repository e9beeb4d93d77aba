/*
 * Second step of the viral message request. It checks the amount typed into the shared dialog
 * input. A valid amount replaces the dialog with a PIN prompt whose ViralSendListener carries the
 * recipient and amount forward. An invalid amount only shows a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class ViralAmountListener implements DialogInterface.OnClickListener {
   private ViralMessages owner;
   /**
    * The recipient number accepted in the previous step, passed unchanged to the send step.
    */
   private String recipient;

   ViralAmountListener(ViralMessages owner, String recipient) {
      this.owner = owner;
      this.recipient = recipient;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // A code of 0 means the amount passed; the message then holds the amount to use, otherwise
      // the error text to show.
      ValidationResult amountr = TransactionMenu.validateAmount(owner.manager.getDialogBuilder().getInput().getText().toString());
      if (amountr.getCode().intValue() == 0) {
         String amount = amountr.getMessage();
         ViralSendListener sendListener = new ViralSendListener(owner, recipient, amount);
         // The prompt repeats the recipient and amount, so the user sees both before entering the
         // PIN.
         owner.manager.getDialogBuilder().build("Viral Message", "You are requesting for messages for transaction of " + amount + " to recipient " + recipient + ",", "Please enter your Airtel Money PIN", R.layout.dialog, true, sendListener, InputType.TYPE_CLASS_NUMBER, true);
         owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
         owner.manager.getDialogBuilder().getDialog().show();
      } else {
         // On failure no new dialog is built or shown; the validator's message is the only
         // feedback.
         Toast.makeText(owner.manager.getApplicationContext(), amountr.getMessage(), Toast.LENGTH_LONG).show();
      }

   }
}
