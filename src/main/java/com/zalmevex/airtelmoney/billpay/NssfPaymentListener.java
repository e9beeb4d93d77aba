package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

/**
 * Confirms an NSSF payment through the owner's confirm step (the fields carry the recipient and the reference), with the biller code fixed in this
 * class.
 */
final class NssfPaymentListener
  implements DialogInterface.OnClickListener
{
  private String amount;
  private MtnTransfer owner;
  private String reference;

  NssfPaymentListener(MtnTransfer paramMtnTransfer, String paramString1, String paramString2)
  {
    this.owner = paramMtnTransfer;
    // The constructor takes the reference first and the amount second, the reverse of the field
    // order above.
    this.reference = paramString1;
    this.amount = paramString2;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The biller code is hard-coded, so every click pays the same biller whatever was chosen
    // earlier.
    MtnTransfer.access$300(this.owner, "100008", this.reference, this.amount);
  }
}
