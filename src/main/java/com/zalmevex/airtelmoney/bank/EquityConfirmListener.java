package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.DialogBuilder;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the equity request with the type, reference, amount and encoded PIN.
 */
final class EquityConfirmListener
  implements DialogInterface.OnClickListener
{
  /**
   * Holds the payment reference from the previous step, not an account number.
   */
  private String accountNumber;
  private String amount;
  private EquityBankTransfer owner;
  private boolean unload;

  EquityConfirmListener(EquityBankTransfer paramEquityBankTransfer, String paramString1, String paramString2, boolean paramBoolean)
  {
    this.owner = paramEquityBankTransfer;
    this.accountNumber = paramString1;
    this.amount = paramString2;
    this.unload = paramBoolean;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The type is worked out before validation, but it is only used if the PIN passes.
    String str1 = this.unload ? "UNLOAD" : "LOAD";
    // Clearing first means no entries from an earlier attempt remain when a failed PIN shows its
    // toast.
    this.owner.payload.clear();
    String str2 = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult localValidationResult = TransactionMenu.validatePin(str2);
    if (localValidationResult.getCode().intValue() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "equity"));
      this.owner.payload.add(new BasicNameValuePair("type", str1));
      this.owner.payload.add(new BasicNameValuePair("reference", this.accountNumber));
      this.owner.payload.add(new BasicNameValuePair("amount", this.amount));
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(str2)));
      EquitySuccessListener localEquitySuccessListener = new EquitySuccessListener(this.owner);
      InterfaceManager localInterfaceManager = this.owner.manager;
      DialogBuilder localDialogBuilder = this.owner.manager.getDialogBuilder();
      List localList = this.owner.payload;
      localInterfaceManager.sendRequest(localDialogBuilder, localList, localEquitySuccessListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
