/*
 * Dismisses the dialog the shared builder currently holds when the NSSF payment success listener
 * fires; no other state changes.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

final class SuccessDismissListener
  implements DialogInterface.OnClickListener
{
  private NssfBillPayment owner;

  SuccessDismissListener(NssfBillPayment owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.manager.getDialogBuilder().getDialog().dismiss();
  }
}
