/*
 * Final ECOBANK step: checks the PIN, then fills the owner's shared payload with a wallettobank
 * request for bank ECOBANK. The request carries the account number, the amount and the PIN encoded
 * by the manager's pinEncoder. It is passed to sendRequest with a listener that dismisses the
 * dialog.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class EcobankConfirmListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private String amount;
  private EcobankTransfer owner;

  EcobankConfirmListener(EcobankTransfer owner, String accountNumber, String amount)
  {
    this.owner = owner;
    this.accountNumber = accountNumber;
    this.amount = amount;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Cleared before validation, so an invalid PIN leaves the payload empty rather than holding
    // fields from an earlier attempt.
    this.owner.payload.clear();
    String pin = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult validationResult = TransactionMenu.validatePin(pin);
    if (validationResult.getCode() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "wallettobank"));
      this.owner.payload.add(new BasicNameValuePair("bank", "ECOBANK"));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      this.owner.payload.add(new BasicNameValuePair("amount", this.amount));
      // Only the encoded PIN goes into the payload under auth; the raw PIN is used nowhere else.
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(pin)));
      EcobankSuccessListener listener = new EcobankSuccessListener(this.owner);
      this.owner.manager.sendRequest(this.owner.manager.getDialogBuilder(), this.owner.payload, listener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
