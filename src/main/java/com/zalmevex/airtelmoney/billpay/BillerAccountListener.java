/*
 * First step of the generic bill payment: it validates the typed account number as a reference. On
 * code 0 it builds the amount dialog titled with the owner's label and hands the account number to
 * BillerAmountListener2. Otherwise the validator's message is shown as a long toast and no new
 * dialog is built.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class BillerAccountListener
  implements DialogInterface.OnClickListener
{
  private GenericBillPayment owner;

  BillerAccountListener(GenericBillPayment owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String accountNumber = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validateReferences(accountNumber);
    if (result.getCode() == 0)
    {
      // The account number goes forward as typed, not as returned by the validator.
      BillerAmountListener2 amountListener = new BillerAmountListener2(this.owner, accountNumber);
      this.owner.manager.getDialogBuilder().build(this.owner.label, "Enter Amount", "Enter your Payment Amount", R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
