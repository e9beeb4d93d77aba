package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A bill-payment flow for any biller, going through account number, amount and PIN steps.
 */
public final class GenericBillPayment
{
  String biller;
  String label;
  final InterfaceManager manager;
  /**
   * This list is shared by the steps, so only one payment should be in progress per instance.
   */
  List payload = new ArrayList();

  public GenericBillPayment(InterfaceManager paramInterfaceManager, String paramString1, String paramString2)
  {
    this.manager = paramInterfaceManager;
    this.biller = paramString1;
    this.label = paramString2;
    BillerAccountListener localBillerAccountListener = new BillerAccountListener(this);
    // Unlike the NSSF flow, this passes 2 as the seventh argument to build.
    this.manager.getDialogBuilder().build(this.label, "Enter Account Number", "Enter " + this.label + " Account Number", R.layout.dialog, true, localBillerAccountListener, InputType.TYPE_CLASS_NUMBER, false);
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
