/*
 * Last step of an Equity Bank transfer: it validates the PIN. On code 0 it fills the owner's
 * shared payload with an equity request whose type, reference, amount and encoded PIN come from
 * the earlier steps. It hands the payload to sendRequest with a listener that dismisses the dialog
 * on success. A rejected PIN shows the validator's message as a toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class EquityConfirmListener
  implements DialogInterface.OnClickListener
{
  /**
   * Holds the payment reference from the previous step.
   */
  private String reference;
  private String amount;
  private EquityBankTransfer owner;
  /**
   * True selects UNLOAD and false selects LOAD for the type field.
   */
  private boolean unload;

  EquityConfirmListener(EquityBankTransfer owner, String reference, String amount, boolean unload)
  {
    this.owner = owner;
    this.reference = reference;
    this.amount = amount;
    this.unload = unload;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String type = this.unload ? "UNLOAD" : "LOAD";
    // The payload is emptied before the PIN check, so a failed check leaves it empty instead of
    // keeping a previous attempt's fields.
    this.owner.payload.clear();
    String pin = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult validationResult = TransactionMenu.validatePin(pin);
    if (validationResult.getCode() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "equity"));
      this.owner.payload.add(new BasicNameValuePair("type", type));
      this.owner.payload.add(new BasicNameValuePair("reference", this.reference));
      this.owner.payload.add(new BasicNameValuePair("amount", this.amount));
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(pin)));
      EquitySuccessListener listener = new EquitySuccessListener(this.owner);
      this.owner.manager.sendRequest(this.owner.manager.getDialogBuilder(), this.owner.payload, listener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
