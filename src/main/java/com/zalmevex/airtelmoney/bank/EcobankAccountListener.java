package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * Checks the ECOBANK account number and opens the amount dialog.
 */
final class EcobankAccountListener
  implements DialogInterface.OnClickListener
{
  private EcobankTransfer owner;

  EcobankAccountListener(EcobankTransfer paramEcobankTransfer)
  {
    this.owner = paramEcobankTransfer;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str1 = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    String[] arrayOfString = new String[1];
    arrayOfString[0] = str1;
    // The number is wrapped in a one-element array for validateReferences.
    ValidationResult localValidationResult = TransactionMenu.validateReferences(arrayOfString);
    // The flow moves on only when the code is 0.
    if (localValidationResult.getCode().intValue() == 0)
    {
      EcobankAmountListener localEcobankAmountListener = new EcobankAmountListener(this.owner, str1);
      this.owner.manager.getDialogBuilder().build("ECOBANK", "Enter payment Amount", "Enter the Amount you want to pay", R.layout.dialog, true, localEcobankAmountListener, InputType.TYPE_CLASS_NUMBER, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
