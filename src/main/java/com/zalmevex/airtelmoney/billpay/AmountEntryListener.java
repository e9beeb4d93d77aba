package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.DialogBuilder;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Second NSSF step: checks the amount, sends the intent request, then waits for the PIN.
 */
final class AmountEntryListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private NssfBillPayment owner;

  AmountEntryListener(NssfBillPayment paramNssfBillPayment, String paramString)
  {
    this.owner = paramNssfBillPayment;
    this.accountNumber = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The amount is sent as the validator's message (spaces stripped), not as typed.
    String str = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult localValidationResult = TransactionMenu.validateAmount(str);
    if (localValidationResult.getCode().intValue() == 0)
    {
      LookupConfirmListener localLookupConfirmListener = new LookupConfirmListener(this.owner, this.accountNumber);
      // The confirm dialog must be built before sendRequest, which receives the same builder and
      // the lookup listener.
      this.owner.manager.getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, localLookupConfirmListener, InputType.TYPE_CLASS_NUMBER, true);
      // A new list means that a second attempt does not keep the entries left over from a first
      // one.
      this.owner.payload = new ArrayList();
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
      this.owner.payload.add(new BasicNameValuePair("customertype", this.owner.customerType));
      // The biller is sent as the fixed value NSSF here, while the confirm step sends getBiller().
      this.owner.payload.add(new BasicNameValuePair("biller", "NSSF"));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      this.owner.payload.add(new BasicNameValuePair("amount", localValidationResult.getMessage()));
      InterfaceManager localInterfaceManager = this.owner.manager;
      DialogBuilder localDialogBuilder = this.owner.manager.getDialogBuilder();
      List localList = this.owner.payload;
      // The same listener is passed to both the built dialog and sendRequest, so either path leads
      // to the PIN step.
      localInterfaceManager.sendRequest(localDialogBuilder, localList, localLookupConfirmListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
