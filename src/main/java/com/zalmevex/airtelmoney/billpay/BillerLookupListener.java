package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.shared.DialogBuilder;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * PIN step of the general flow; sends confirmpaybill with initid and the encoded PIN.
 */
final class BillerLookupListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private GenericBillPayment owner;

  BillerLookupListener(GenericBillPayment paramGenericBillPayment, String paramString)
  {
    this.owner = paramGenericBillPayment;
    this.accountNumber = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The clear happens before validation, so a failed PIN still empties the payload.
    this.owner.payload.clear();
    String str = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult localValidationResult = TransactionMenu.validatePin(str);
    if (localValidationResult.getCode().intValue() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
      this.owner.payload.add(new BasicNameValuePair("biller", this.owner.getBiller()));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      // initid links this request to the earlier intent request held by the manager.
      this.owner.payload.add(new BasicNameValuePair("initid", this.owner.manager.getInitId()));
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(str)));
      // DismissDialogListener takes a GenericBillPayment owner, which makes it a separate class
      // from DismissDialogListener2.
      DismissDialogListener localDismissDialogListener = new DismissDialogListener(this.owner);
      InterfaceManager localInterfaceManager = this.owner.manager;
      DialogBuilder localDialogBuilder = this.owner.manager.getDialogBuilder();
      List localList = this.owner.payload;
      localInterfaceManager.sendRequest(localDialogBuilder, localList, localDismissDialogListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
