/*
 * Handles the PIN dialog opened by EquityBankTransfer.checkBalance. After clearing the owner's
 * payload it validates the PIN. On code 0 it sends an equitybal request carrying only the encoded
 * PIN, with a listener that dismisses the dialog on success. A failed check shows the validator's
 * message as a toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class EquityBalanceListener
  implements DialogInterface.OnClickListener
{
  private EquityBankTransfer owner;

  EquityBalanceListener(EquityBankTransfer owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Clearing first means a rejected PIN leaves no stale fields, since the payload list is shared
    // with the transfer flow of the same owner.
    this.owner.payload.clear();
    String pin = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult validationResult = TransactionMenu.validatePin(pin);
    if (validationResult.getCode() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "equitybal"));
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(pin)));
      EquityBalanceSuccessListener listener = new EquityBalanceSuccessListener(this.owner);
      this.owner.manager.sendRequest(this.owner.manager.getDialogBuilder(), this.owner.payload, listener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
