/*
 * Starts a bill payment for any biller code: the constructor stores the biller and display label
 * and builds the account-number dialog, and show displays it. The step listeners reach the
 * manager, label, biller and shared payload through the package-visible fields.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class GenericBillPayment
{
  String biller;
  String label;
  final InterfaceManager manager;
  /**
   * Replaced by a new list at the amount step and cleared at the confirm step.
   */
  List payload = new ArrayList();

  public GenericBillPayment(InterfaceManager manager, String biller, String label)
  {
    this.manager = manager;
    this.biller = biller;
    this.label = label;
    BillerAccountListener accountListener = new BillerAccountListener(this);
    // Unlike the NSSF flow, this passes the number input type to build.
    this.manager.getDialogBuilder().build(this.label, "Enter Account Number", "Enter " + this.label + " Account Number", R.layout.dialog, true, accountListener, InputType.TYPE_CLASS_NUMBER, false);
    this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
  }

  public final String getBiller()
  {
    return this.biller;
  }

  public final void show()
  {
    this.manager.getDialogBuilder().getDialog().show();
  }
}
