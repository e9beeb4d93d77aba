/*
 * Entry point for Equity Bank: the constructor builds the amount dialog that starts a load or
 * unload transfer, and show displays it. checkBalance builds and shows a separate PIN dialog for a
 * balance enquiry. Every step listener gets this object to reach the manager and the shared
 * payload list.
 */
package com.zalmevex.airtelmoney.bank;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class EquityBankTransfer
{
  final InterfaceManager manager;
  List payload = new ArrayList();

  public EquityBankTransfer(InterfaceManager manager, boolean unload)
  {
    this.manager = manager;
    // The unload flag is passed down unchanged through the amount, reference and PIN steps, where
    // it picks UNLOAD or LOAD.
    EquityTransferTypeListener amountListener = new EquityTransferTypeListener(this, unload);
    this.manager.getDialogBuilder().build("Equity Bank", "Enter Amount", "Enter the Amount to transfer", R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, false);
    this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
  }

  public final void checkBalance()
  {
    EquityBalanceListener balanceListener = new EquityBalanceListener(this);
    this.manager.getDialogBuilder().build("Equity Bank Balance Check", "To check your Equity Bank Account Balance,", "Please enter your Airtel Money PIN", R.layout.dialog, true, balanceListener, InputType.TYPE_CLASS_NUMBER, true);
    this.manager.getDialogBuilder().getDialog().show();
  }

  public final void show()
  {
    this.manager.getDialogBuilder().getDialog().show();
  }
}
