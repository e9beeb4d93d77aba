/*
 * First Equity Bank transfer step: it validates the typed amount and, on code 0, builds the
 * reference dialog. It hands the validator's message as the amount, plus the unload flag, to
 * EquityReferenceListener. A non-zero code shows the validator's message as a toast and builds no
 * new dialog.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class EquityTransferTypeListener
  implements DialogInterface.OnClickListener
{
  private EquityBankTransfer owner;
  /**
   * Only passed on from here; it decides between LOAD and UNLOAD at the PIN step.
   */
  private boolean unload;

  EquityTransferTypeListener(EquityBankTransfer owner, boolean unload)
  {
    this.owner = owner;
    this.unload = unload;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String amount = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult validationResult = TransactionMenu.validateAmount(amount);
    if (validationResult.getCode() == 0)
    {
      // The amount forwarded is the validator's message, not the raw text read above.
      EquityReferenceListener listener = new EquityReferenceListener(this.owner, validationResult.getMessage(), this.unload);
      // Unlike the other steps, this build call asks for text input.
      this.owner.manager.getDialogBuilder().build("Equity Bank", "Enter payment Reference", "Enter your Payment Reference", R.layout.dialog, true, listener, InputType.TYPE_CLASS_TEXT, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
