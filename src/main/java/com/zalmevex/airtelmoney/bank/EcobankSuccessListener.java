/*
 * Closes the dialog the shared builder currently holds when the ECOBANK success dialog's listener
 * fires; it changes no other state.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;

final class EcobankSuccessListener
  implements DialogInterface.OnClickListener
{
  private EcobankTransfer owner;

  EcobankSuccessListener(EcobankTransfer owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.manager.getDialogBuilder().getDialog().dismiss();
  }
}
