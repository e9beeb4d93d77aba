/*
 * PIN step of the transaction-status check; TransactionStatusListener has already fixed the
 * transaction id. This click reads the PIN from the shared dialog and validates it. On code 0 it
 * sends a CHECKTXN request with the id as transid and the encoded PIN as auth, with
 * TransactionStatusDismissListener to close the dialog afterwards. Otherwise it shows the
 * validator's message as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class TransactionIdListener
  implements DialogInterface.OnClickListener
{
  private TransactionStatusMenu menu;
  private String transactionId;

  TransactionIdListener(TransactionStatusMenu menu, String transactionId)
  {
    this.menu = menu;
    this.transactionId = transactionId;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String pin = this.menu.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validatePin(pin);
    if (result.getCode().intValue() == 0)
    {
      // A fresh local list is built on each click, since TransactionStatusMenu holds no shared
      // parameter list.
      ArrayList params = new ArrayList();
      params.add(new BasicNameValuePair("ADR_REQUEST", "CHECKTXN"));
      params.add(new BasicNameValuePair("transid", this.transactionId));
      params.add(new BasicNameValuePair("auth", this.menu.manager.pinEncoder.encode(pin)));
      DialogInterface.OnClickListener listener = new TransactionStatusDismissListener(this.menu);
      this.menu.manager.sendRequest(this.menu.manager.getDialogBuilder(), params, listener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      // Returning here keeps the failure toast below from showing after a request is sent.
      return;
    }
    Toast.makeText(this.menu.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
