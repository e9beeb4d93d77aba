package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;

/**
 * Confirms a bill payment by handing the captured recipient and amount to the owning MtnTransfer's
 * reference step.
 */
final class BillConfirmListener
  implements DialogInterface.OnClickListener
{
  private String recipient;
  private MtnTransfer owner;
  private String amount;

  BillConfirmListener(MtnTransfer owner, String recipient, String amount)
  {
    this.owner = owner;
    this.recipient = recipient;
    this.amount = amount;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Uses the values fixed at construction, not whatever the dialog input holds now.
    MtnTransfer.onReferenceEntered(this.owner, this.recipient, this.amount);
  }
}
