/*
 * Second ECOBANK step: validates the typed amount and, on code 0, builds the PIN confirmation
 * dialog whose message restates the amount and account. Its listener receives both values. A
 * non-zero code only shows the validator's message as a long toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class EcobankAmountListener
  implements DialogInterface.OnClickListener
{
  private String accountNumber;
  private EcobankTransfer owner;

  EcobankAmountListener(EcobankTransfer owner, String accountNumber)
  {
    this.owner = owner;
    this.accountNumber = accountNumber;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    ValidationResult validationResult = TransactionMenu.validateAmount(this.owner.manager.getDialogBuilder().getInput().getText().toString());
    if (validationResult.getCode() == 0)
    {
      // The validator's message, not the raw input, becomes the amount shown here and sent later.
      // For example, if validation yields 5000 for account 12345, the message reads You are Moving
      // UGX 5000 to ECOBANK Account Number 12345.
      String amount = validationResult.getMessage();
      String message = "You are Moving UGX " + amount + " to ECOBANK Account Number " + this.accountNumber + ".";
      EcobankConfirmListener listener = new EcobankConfirmListener(this.owner, this.accountNumber, amount);
      this.owner.manager.getDialogBuilder().build("Enter PIN to Confirm", message, "Please enter your Airtel Money PIN", R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, true);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
