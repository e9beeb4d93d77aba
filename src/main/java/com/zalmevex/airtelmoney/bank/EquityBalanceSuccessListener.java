/*
 * Dismisses the dialog the shared builder currently holds when the balance-check success listener
 * fires; nothing else changes.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class EquityBalanceSuccessListener
  implements DialogInterface.OnClickListener
{
  private EquityBankTransfer owner;

  EquityBalanceSuccessListener(EquityBankTransfer owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.manager.getDialogBuilder().getDialog().dismiss();
  }
}
