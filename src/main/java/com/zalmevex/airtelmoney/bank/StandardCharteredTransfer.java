package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point for a wallet-to-bank transfer to Standard Chartered. The constructor only builds the
 * first dialog, and showDialog displays it. Each later step is chained through click handlers that
 * share this object's manager and requestParams.
 */
public final class StandardCharteredTransfer {
	final InterfaceManager manager;

	List requestParams = new ArrayList();

	public void showDialog() {
		manager.getDialogBuilder().getDialog().show();
	}
	
	/**
	 * The dialog is built but not shown here, so callers must call showDialog afterwards.
	 */
	public StandardCharteredTransfer(final InterfaceManager manager) {
		this.manager = manager;
		// Ask for account number
		DialogInterface.OnClickListener onAccountClick = new StandardCharteredAccountClick(this);
		manager
				.getDialogBuilder()
				.build(
						"Enter Standard Chartered Bank Account",
						"Welcome to Standard Chartered Bank Transactions",
						"Please Enter Standard Chartered Bank Account Number",
						com.zalmevex.airtelmoney.R.layout.dialog, true, onAccountClick,
						InputType.TYPE_CLASS_NUMBER, false);
		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
	}

	
}
