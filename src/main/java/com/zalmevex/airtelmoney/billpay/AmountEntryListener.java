/*
 * NSSF amount step: after validating the amount it builds the PIN dialog wired to
 * LookupConfirmListener. It then sends an intentpaybill lookup with customer type, biller NSSF,
 * account reference and amount, giving sendRequest the same listener and PIN prompt texts. The
 * confirm step later reuses the payload list to send confirmpaybill with the manager's init id.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class AmountEntryListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private NssfBillPayment owner;

  AmountEntryListener(NssfBillPayment owner, String accountNumber)
  {
    this.owner = owner;
    this.accountNumber = accountNumber;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The amount is sent as the validator's message (spaces stripped), not as typed.
    String amount = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validateAmount(amount);
    if (result.getCode() == 0)
    {
      LookupConfirmListener confirmListener = new LookupConfirmListener(this.owner, this.accountNumber);
      this.owner.manager.getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, confirmListener, InputType.TYPE_CLASS_NUMBER, true);
      // A fresh list replaces the owner's payload rather than clearing it, so the request gets
      // only these five fields.
      this.owner.payload = new ArrayList();
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
      this.owner.payload.add(new BasicNameValuePair("customertype", this.owner.customerType));
      // The biller here is the fixed NSSF string, not the owner's biller field, which the confirm
      // step sends instead.
      this.owner.payload.add(new BasicNameValuePair("biller", "NSSF"));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      this.owner.payload.add(new BasicNameValuePair("amount", result.getMessage()));
      this.owner.manager.sendRequest(this.owner.manager.getDialogBuilder(), this.owner.payload, confirmListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
