/*
 * Last step of the viral message request. It checks the PIN, then fills the owner's shared list
 * with the request type, amount, recipient and encoded PIN. The list goes to the manager's
 * sendRequest together with a dismiss listener. An invalid PIN only shows a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class ViralSendListener implements DialogInterface.OnClickListener {
   private ViralMessages owner;
   private String recipient;
   private String amount;

   ViralSendListener(ViralMessages owner, String recipient, String amount) {
      this.owner = owner;
      this.recipient = recipient;
      this.amount = amount;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Cleared before the PIN is checked, so a rejected PIN leaves the shared list empty.
      owner.params.clear();
      String txtPin = owner.manager.getDialogBuilder().getInput().getText().toString();
      ValidationResult result = TransactionMenu.validatePin(txtPin);
      if (result.getCode().intValue() == 0) {
         // The pairs are added only after the PIN passes, so a failed attempt sends nothing.
         owner.params.add(new BasicNameValuePair("ADR_REQUEST", "viralmessage"));
         owner.params.add(new BasicNameValuePair("amount", amount));
         owner.params.add(new BasicNameValuePair("recipient", recipient));
         // Only the encoded form of the PIN is placed in the request.
         owner.params.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(txtPin)));
         ViralDismissListener dismissListener = new ViralDismissListener(owner);
         // The ViralDismissListener passed here only closes the builder's current dialog when
         // invoked.
         owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.params, dismissListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      } else {
         Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
      }

   }
}
