/*
 * Starts a Housing Finance Bank transfer. The constructor builds the account-number dialog wired
 * to a HousingFinanceAccountListener without showing it, and showDialog displays it. The listeners
 * that follow reach the manager and request list through this object.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class HousingFinanceBank {
	final InterfaceManager interfaceManager;
	/**
	 * Cleared and refilled by HousingFinancePinListener on each PIN click.
	 */
	List requestParams;

	public HousingFinanceBank(InterfaceManager interfaceManager) {
		this.interfaceManager = interfaceManager;
		this.requestParams = new ArrayList();
		DialogInterface.OnClickListener dialogListenerAcc = new HousingFinanceAccountListener(this);
		interfaceManager
				.getDialogBuilder().build(
						"Enter Housing Finance Bank Account",
						"Welcome to Housing Finance Bank Transactions",
						"Please Enter Housing Finance Bank Account Number",
						R.layout.dialog, true, dialogListenerAcc,
						InputType.TYPE_CLASS_NUMBER, false);
		// Applied after build so the icon sits on the dialog just created.
		interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);

	}

	public final void showDialog() {

		interfaceManager.getDialogBuilder().getDialog().show();
	}

}
