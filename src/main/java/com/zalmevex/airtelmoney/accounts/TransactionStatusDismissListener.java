/*
 * Click handler given to sendRequest after the CHECKTXN request; it dismisses the shared dialog
 * held by the menu's builder.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class TransactionStatusDismissListener
  implements DialogInterface.OnClickListener
{
  private TransactionStatusMenu menu;

  TransactionStatusDismissListener(TransactionStatusMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.menu.manager.getDialogBuilder().getDialog().dismiss();
  }
}
