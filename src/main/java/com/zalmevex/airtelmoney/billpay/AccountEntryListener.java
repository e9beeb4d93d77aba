/*
 * First step after NssfBillPayment opens its dialog: it validates the typed account number as a
 * reference. On code 0 it builds the amount dialog titled with the owner's label, passing the
 * account number to AmountEntryListener. Invalid input shows the validator's message as a long
 * toast and builds no new dialog.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class AccountEntryListener
  implements DialogInterface.OnClickListener
{
  private NssfBillPayment owner;

  AccountEntryListener(NssfBillPayment owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String accountNumber = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validateReferences(accountNumber);
    if (result.getCode() == 0)
    {
      // The account number is forwarded as typed, not as returned by the validator.
      AmountEntryListener amountListener = new AmountEntryListener(this.owner, accountNumber);
      this.owner.manager.getDialogBuilder().build(this.owner.label, "Enter Amount", "Enter Amount to Save", R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
