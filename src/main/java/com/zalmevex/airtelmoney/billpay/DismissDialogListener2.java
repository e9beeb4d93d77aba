/*
 * Dismisses the dialog the shared builder currently holds, using the MtnTransfer owner only to
 * reach its manager; nothing else changes.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  private MtnTransfer owner;

  DismissDialogListener2(MtnTransfer owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.manager.getDialogBuilder().getDialog().dismiss();
  }
}
