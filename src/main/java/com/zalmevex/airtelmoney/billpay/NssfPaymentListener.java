package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

/**
 * Confirms an NSSF payment through the owner's confirm step (the fields carry the recipient and the reference), with the biller code fixed in this
 * class.
 */
final class NssfPaymentListener
  implements DialogInterface.OnClickListener
{
  private String reference;
  private MtnTransfer owner;
  private String recipient;

  NssfPaymentListener(MtnTransfer owner, String recipient, String reference)
  {
    this.owner = owner;
    // The constructor takes the recipient first and the reference second, the reverse of the field
    // order above.
    this.recipient = recipient;
    this.reference = reference;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The biller code is hard-coded, so every click pays the same biller whatever was chosen
    // earlier.
    MtnTransfer.onPinEntered(this.owner, "100008", this.recipient, this.reference);
  }
}
