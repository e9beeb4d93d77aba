/*
 * Confirm handler for the other-number dialog; it calls topup(false) so the number is read from
 * that dialog's input.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class TopupAnotherListener
  implements DialogInterface.OnClickListener
{
  private TopupMenu menu;

  TopupAnotherListener(TopupMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.menu.topup(false);
  }
}
