/*
 * Confirm step of the generic bill payment: it empties the owner's payload and validates the PIN.
 * On code 0 it refills the payload with a confirmpaybill request for the owner's biller and
 * account reference, the manager's init id and the encoded PIN. It sends this with a listener that
 * dismisses the dialog on success. A rejected PIN shows the validator's message as a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class BillerLookupListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private GenericBillPayment owner;

  BillerLookupListener(GenericBillPayment owner, String accountNumber)
  {
    this.owner = owner;
    this.accountNumber = accountNumber;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Clearing here drops the intentpaybill fields from the amount step, so the list holds only
    // confirm fields; it stays empty if the PIN fails.
    this.owner.payload.clear();
    String pin = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validatePin(pin);
    if (result.getCode() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
      this.owner.payload.add(new BasicNameValuePair("biller", this.owner.getBiller()));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      this.owner.payload.add(new BasicNameValuePair("initid", this.owner.manager.getInitId()));
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(pin)));
      DismissDialogListener dismissListener = new DismissDialogListener(this.owner);
      this.owner.manager.sendRequest(this.owner.manager.getDialogBuilder(), this.owner.payload, dismissListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
