/*
 * Handles the click on the ECOBANK account-number dialog. It reads the typed text from the shared
 * dialog builder's input and validates it as a reference. On code 0 it builds and shows the amount
 * dialog, whose listener carries the account number forward.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class EcobankAccountListener
  implements DialogInterface.OnClickListener
{
  private EcobankTransfer owner;

  EcobankAccountListener(EcobankTransfer owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String accountNumber = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult validationResult = TransactionMenu.validateReferences(accountNumber);
    if (validationResult.getCode() == 0)
    {
      // The account number is kept exactly as typed, not as returned by the validator, unlike the
      // amount in the next step.
      EcobankAmountListener listener = new EcobankAmountListener(this.owner, accountNumber);
      this.owner.manager.getDialogBuilder().build("ECOBANK", "Enter payment Amount", "Enter the Amount you want to pay", R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    // On a non-zero code no new dialog is built, so the flow does not advance.
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
