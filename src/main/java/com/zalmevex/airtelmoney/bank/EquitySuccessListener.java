/*
 * Dismisses the dialog the shared builder currently holds when the Equity transfer success
 * listener fires; no other state changes.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class EquitySuccessListener
  implements DialogInterface.OnClickListener
{
  private EquityBankTransfer owner;

  EquitySuccessListener(EquityBankTransfer owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.manager.getDialogBuilder().getDialog().dismiss();
  }
}
