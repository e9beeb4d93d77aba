package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * Equity reference step; validates it and builds the PIN dialog with a summary.
 */
final class EquityReferenceListener
  implements DialogInterface.OnClickListener
{
  private String amount;
  private EquityBankTransfer owner;
  private boolean unload;

  EquityReferenceListener(EquityBankTransfer paramEquityBankTransfer, String paramString, boolean paramBoolean)
  {
    this.owner = paramEquityBankTransfer;
    this.amount = paramString;
    this.unload = paramBoolean;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str1 = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    String[] arrayOfString = new String[1];
    arrayOfString[0] = str1;
    ValidationResult localValidationResult = TransactionMenu.validateReferences(arrayOfString);
    if (localValidationResult.getCode().intValue() == 0)
    {
      // For example, amount 2000 and reference AB1 give "Equity Bank Transfer of amount 2000 with
      // reference AB1,".
      String str2 = "Equity Bank Transfer of amount " + this.amount + " with reference " + str1 + ",";
      EquityConfirmListener localEquityConfirmListener = new EquityConfirmListener(this.owner, str1, this.amount, this.unload);
      this.owner.manager.getDialogBuilder().build("Equity Transfer", str2, "Please enter your Airtel Money PIN", R.layout.dialog, true, localEquityConfirmListener, InputType.TYPE_CLASS_NUMBER, true);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
