package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

/**
 * Confirms a bill payment by handing the captured biller and reference to the owning MtnTransfer's
 * reference step; the fields carry the recipient and the amount.
 */
final class BillConfirmListener
  implements DialogInterface.OnClickListener
{
  private String biller;
  private MtnTransfer owner;
  private String reference;

  BillConfirmListener(MtnTransfer paramMtnTransfer, String paramString1, String paramString2)
  {
    this.owner = paramMtnTransfer;
    this.biller = paramString1;
    this.reference = paramString2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Uses the values fixed at construction, not whatever the dialog input holds now.
    MtnTransfer.access$200(this.owner, this.biller, this.reference);
  }
}
