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
 * Balance-check PIN step; sends equitybal with only the encoded PIN.
 */
final class EquityBalanceListener
  implements DialogInterface.OnClickListener
{
  private EquityBankTransfer owner;

  EquityBalanceListener(EquityBankTransfer paramEquityBankTransfer)
  {
    this.owner = paramEquityBankTransfer;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The clear comes before validation, so a failed PIN leaves the payload empty.
    this.owner.payload.clear();
    String str = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult localValidationResult = TransactionMenu.validatePin(str);
    if (localValidationResult.getCode().intValue() == 0)
    {
      this.owner.payload.add(new BasicNameValuePair("ADR_REQUEST", "equitybal"));
      this.owner.payload.add(new BasicNameValuePair("auth", this.owner.manager.pinEncoder.encode(str)));
      EquityBalanceSuccessListener localEquityBalanceSuccessListener = new EquityBalanceSuccessListener(this.owner);
      InterfaceManager localInterfaceManager = this.owner.manager;
      DialogBuilder localDialogBuilder = this.owner.manager.getDialogBuilder();
      List localList = this.owner.payload;
      localInterfaceManager.sendRequest(localDialogBuilder, localList, localEquityBalanceSuccessListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
