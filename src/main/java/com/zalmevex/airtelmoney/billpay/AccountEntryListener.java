package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * First NSSF step: checks the account number, then opens the amount dialog.
 */
final class AccountEntryListener
  implements DialogInterface.OnClickListener
{
  private NssfBillPayment owner;

  AccountEntryListener(NssfBillPayment paramNssfBillPayment)
  {
    this.owner = paramNssfBillPayment;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Reads the account number from the builder's shared input before it is rebuilt for the amount
    // step.
    String str1 = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    String[] arrayOfString = new String[1];
    arrayOfString[0] = str1;
    // validateReferences takes an array, so the single value is wrapped in a one-element array.
    ValidationResult localValidationResult = TransactionMenu.validateReferences(arrayOfString);
    // A code of 0 means the value is valid; any other code shows its message and the flow stays on
    // this step.
    if (localValidationResult.getCode().intValue() == 0)
    {
      AmountEntryListener localAmountEntryListener = new AmountEntryListener(this.owner, str1);
      this.owner.manager.getDialogBuilder().build(this.owner.label, "Enter Amount", "Enter Amount to Save", R.layout.dialog, true, localAmountEntryListener, InputType.TYPE_CLASS_NUMBER, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
