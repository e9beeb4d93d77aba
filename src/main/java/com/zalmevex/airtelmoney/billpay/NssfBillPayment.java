/*
 * Starts an NSSF bill payment: the constructor stores the biller, display label and customer type,
 * then builds the account-number dialog with text input, and show displays it. Listeners read
 * label, customerType, manager and payload directly. The biller is private and is read through
 * getBiller at the confirm step.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class NssfBillPayment
{
  private String biller;
  String customerType;
  String label;
  final InterfaceManager manager;
  /**
   * Replaced by a new list at the amount step and cleared at the confirm step.
   */
  List payload = new ArrayList();

  public NssfBillPayment(InterfaceManager manager, String biller, String label, String customerType)
  {
    this.manager = manager;
    this.biller = biller;
    this.label = label;
    this.customerType = customerType;
    AccountEntryListener accountListener = new AccountEntryListener(this);
    this.manager.getDialogBuilder().build(this.label, "Enter Account Number", "Enter " + this.label + " Account Number", R.layout.dialog, true, accountListener, InputType.TYPE_CLASS_TEXT, false);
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
