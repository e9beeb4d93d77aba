/*
 * Starts a Finance Trust Bank transfer. The constructor builds, but does not show, the
 * account-number dialog wired to a FinanceTrustAccountListener, and showDialog displays it. The
 * listeners that follow reach this object's manager and request list through it.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class FinanceTrustBank {
	final InterfaceManager interfaceManager;
	/**
	 * Filled and sent by FinanceTrustPinListener, which clears it first on each click.
	 */
	List requestParams;

	public FinanceTrustBank(InterfaceManager interfaceManager) {
		this.interfaceManager = interfaceManager;
		this.requestParams = new ArrayList();
		DialogInterface.OnClickListener dialogListenerAcc = new FinanceTrustAccountListener(this);
		
		interfaceManager
				.getDialogBuilder().build(
						"Enter Finance Trust Bank Account",
						"Welcome to Finance Trust Bank Transactions",
						"Please Enter Finance Trust Bank Account Number",
						R.layout.dialog, true, dialogListenerAcc,
						InputType.TYPE_CLASS_NUMBER, false);
		// The icon is set after build because build may replace the dialog instance; setting
		// it earlier could be lost.
		interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		
	}

	public final void showDialog() {

		interfaceManager.getDialogBuilder().getDialog().show();
	}

	
	
}
