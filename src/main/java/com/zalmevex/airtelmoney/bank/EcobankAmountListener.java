package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * Checks the amount and shows a PIN dialog that states the transfer.
 */
final class EcobankAmountListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private EcobankTransfer owner;

  EcobankAmountListener(EcobankTransfer paramEcobankTransfer, String paramString)
  {
    this.owner = paramEcobankTransfer;
    this.accountNumber = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Only the validation result is kept, so the amount comes from its message rather than the raw
    // input.
    ValidationResult localValidationResult1 = TransactionMenu.validateAmount(this.owner.manager.getDialogBuilder().getInput().getText().toString());
    if (localValidationResult1.getCode().intValue() == 0)
    {
      // On success, the result's message is used as the amount that is shown and later sent.
      String str1 = localValidationResult1.getMessage();
      String str2 = this.accountNumber;
      // For example, an amount of 5000 and account 123 give "You are Moving UGX 5000 to ECOBANK
      // Account Number 123."
      String str3 = "You are Moving UGX " + str1 + " to ECOBANK Account Number " + str2 + ".";
      EcobankConfirmListener localEcobankConfirmListener = new EcobankConfirmListener(this.owner, str2, str1);
      this.owner.manager.getDialogBuilder().build("Enter PIN to Confirm", str3, "Please enter your Airtel Money PIN", R.layout.dialog, true, localEcobankConfirmListener, InputType.TYPE_CLASS_NUMBER, true);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult1.getMessage(), Toast.LENGTH_LONG).show();
  }
}
