/*
 * Checks the PIN typed into the owner's current dialog. When the PIN is valid, it adds the PIN's
 * encoded form to the owner's pending request parameters as "auth" and posts them. When the PIN is
 * invalid, it shows the validator's error text as a toast and sends nothing.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

/**
 * Takes the PIN of the balance check prompt and sends the recentmessage request with it.
 */
final class RecentMessagePinListener implements DialogInterface.OnClickListener {
   private ViralMessages owner;

   RecentMessagePinListener(ViralMessages owner) {
      this.owner = owner;
   }

   /**
    * Reads the input of the dialog that the owner's manager built last, so this listener must be
    * attached to that same dialog.
    */
   public final void onClick(DialogInterface dialog, int which) {
      String txtPin = owner.manager.getDialogBuilder().getInput().getText().toString();
      ValidationResult result = TransactionMenu.validatePin(txtPin);
      // Code 0 means the PIN passed validation.
      if (result.getCode().intValue() == 0) {
         // Only the SHA-256 hex digest goes out as auth. sendRequest copies these params and adds
         // msisdn, so the copy it sends carries both.
         owner.params.add(new BasicNameValuePair("auth", owner.manager.pinEncoder.encode(txtPin)));
         // The success answer opens a one-button dialog with no input field, and its button runs
         // BalanceDismissListener.
         owner.manager.sendRequest(owner.manager.getDialogBuilder(), owner.params, new BalanceDismissListener(owner), "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      } else {
         Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
      }
   }
}
