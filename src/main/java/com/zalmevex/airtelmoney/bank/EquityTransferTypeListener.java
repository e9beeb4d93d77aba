package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

/**
 * Amount step for Equity; despite the name it checks the amount, not the transfer type.
 */
final class EquityTransferTypeListener
  implements DialogInterface.OnClickListener
{
  private EquityBankTransfer owner;
  private boolean unload;

  EquityTransferTypeListener(EquityBankTransfer paramEquityBankTransfer, boolean paramBoolean)
  {
    this.owner = paramEquityBankTransfer;
    this.unload = paramBoolean;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str1 = this.owner.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult localValidationResult = TransactionMenu.validateAmount(str1);
    if (localValidationResult.getCode().intValue() == 0)
    {
      // The unload flag is carried forward so that the confirm step can choose the type.
      EquityReferenceListener localEquityReferenceListener = new EquityReferenceListener(this.owner, localValidationResult.getMessage(), this.unload);
      // Unlike the other steps, this build call passes 1 as the seventh argument.
      this.owner.manager.getDialogBuilder().build("Equity Bank", "Enter payment Reference", "Enter your Payment Reference", R.layout.dialog, true, localEquityReferenceListener, InputType.TYPE_CLASS_TEXT, false);
      this.owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.owner.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.owner.manager.getApplicationContext(), localValidationResult.getMessage(), Toast.LENGTH_LONG).show();
  }
}
