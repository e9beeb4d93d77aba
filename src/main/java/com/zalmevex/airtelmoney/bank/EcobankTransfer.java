/*
 * Starts the ECOBANK transfer: the constructor builds the account-number dialog through the
 * manager's builder, and show displays it. The manager and the payload list are package-visible so
 * the step listeners, each given this object, can reach the builder and fill the request.
 */
package com.zalmevex.airtelmoney.bank;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class EcobankTransfer
{
  final InterfaceManager manager;
  List payload = new ArrayList();

  public EcobankTransfer(InterfaceManager manager)
  {
    this.manager = manager;
    EcobankAccountListener accountListener = new EcobankAccountListener(this);
    this.manager.getDialogBuilder().build("Enter ECOBANK Account", "Welcome to ECOBANK Transactions", "Please Enter ECOBANK Account Number", R.layout.dialog, true, accountListener, InputType.TYPE_CLASS_NUMBER, false);
    this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
  }

  public final void show()
  {
    this.manager.getDialogBuilder().getDialog().show();
  }
}
