package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

/**
 * Closes the NSSF result dialog when OK is pressed.
 */
final class SuccessDismissListener
  implements DialogInterface.OnClickListener
{
  private NssfBillPayment owner;

  SuccessDismissListener(NssfBillPayment paramNssfBillPayment)
  {
    this.owner = paramNssfBillPayment;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // This dismisses whatever dialog the shared builder holds now.
    this.owner.manager.getDialogBuilder().getDialog().dismiss();
  }
}
