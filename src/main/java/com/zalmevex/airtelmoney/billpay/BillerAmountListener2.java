/*
 * Generic bill amount step: once the amount validates it builds the PIN dialog wired to
 * BillerLookupListener. It fills a new payload with an intentpaybill request for the owner's
 * biller, account reference and validated amount. It passes that payload and listener to
 * sendRequest with the PIN prompt texts. Unlike the NSSF flow, no customertype field is sent.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class BillerAmountListener2
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private GenericBillPayment owner;

  BillerAmountListener2(GenericBillPayment owner, String accountNumber)
  {
    this.owner = owner;
    this.accountNumber = accountNumber;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String amount = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validateAmount(amount);
    if (result.getCode() == 0)
    {
      BillerLookupListener pinListener = new BillerLookupListener(this.owner, this.accountNumber);
      // The dialog is built before the payload is assembled and sent, and sendRequest gets the
      // same builder and listener.
      this.owner.manager.getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, pinListener, InputType.TYPE_CLASS_NUMBER, true);
      this.owner.payload = new ArrayList();
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
      this.owner.payload.add(new BasicNameValuePair("biller", this.owner.biller));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      // The validator's message, not the raw input, is sent as the amount.
      this.owner.payload.add(new BasicNameValuePair("amount", result.getMessage()));
      this.owner.manager.sendRequest(this.owner.manager.getDialogBuilder(), this.owner.payload, pinListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
