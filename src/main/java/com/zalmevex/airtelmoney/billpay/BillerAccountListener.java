package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * First step of the general flow: validates the account number and moves on to the amount.
 */
final class BillerAccountListener
  implements DialogInterface.OnClickListener
{
  private GenericBillPayment owner;

  BillerAccountListener(GenericBillPayment paramGenericBillPayment)
  {
    this.owner = paramGenericBillPayment;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str1 = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    String[] arrayOfString = new String[1];
    arrayOfString[0] = str1;
    // The single entry is wrapped because validateReferences takes an array.
    ValidationResult localValidationResult = TransactionMenu.validateReferences(arrayOfString);
    // A nonzero code keeps the user here and shows the validator's message in a toast.
    if (localValidationResult.getCode().intValue() == 0)
    {
      BillerAmountListener2 localBillerAmountListener2 = new BillerAmountListener2(this.owner, str1);
      this.owner.manager.getDialogBuilder().build(this.owner.label, "Enter Amount", "Enter your Payment Amount", R.layout.dialog, true, localBillerAmountListener2, InputType.TYPE_CLASS_NUMBER, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
