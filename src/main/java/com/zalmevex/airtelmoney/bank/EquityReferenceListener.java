/*
 * Second Equity Bank step: it validates the typed payment reference. On code 0 it builds the PIN
 * dialog whose message restates the amount and reference, passing amount, reference and the unload
 * flag to EquityConfirmListener. Invalid input only shows the validator's message as a long toast.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class EquityReferenceListener
  implements DialogInterface.OnClickListener
{
  private String amount;
  private EquityBankTransfer owner;
  private boolean unload;

  EquityReferenceListener(EquityBankTransfer owner, String amount, boolean unload)
  {
    this.owner = owner;
    this.amount = amount;
    this.unload = unload;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String reference = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult validationResult = TransactionMenu.validateReferences(reference);
    if (validationResult.getCode() == 0)
    {
      // For example, amount 20000 with reference ABC12 gives Equity Bank Transfer of amount 20000
      // with reference ABC12, ending in a comma.
      String message = "Equity Bank Transfer of amount " + this.amount + " with reference " + reference + ",";
      EquityConfirmListener listener = new EquityConfirmListener(this.owner, reference, this.amount, this.unload);
      this.owner.manager.getDialogBuilder().build("Equity Transfer", message, "Please enter your Airtel Money PIN", R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, true);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
