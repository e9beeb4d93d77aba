package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point for a KCB transfer. The constructor builds the account prompt and showDialog displays
 * it.
 */
public final class KcbTransfer {
	final InterfaceManager manager;

	List requestParams = new ArrayList();
	
	public void showDialog() {
		manager.getDialogBuilder().getDialog().show();
	}
	
	/**
	 * The dialog is built but not shown here, so callers must call showDialog afterwards.
	 */
	public KcbTransfer(final InterfaceManager manager) {
		this.manager = manager;
		// Ask for account number
		DialogInterface.OnClickListener onAccountClick = new KcbAccountClick(this);
		manager
				.getDialogBuilder()
				.build(
						"Enter KCB Account",
						"Welcome to KCB Transactions",
						"Please Enter KCB Account Number",
						com.zalmevex.airtelmoney.R.layout.dialog, true, onAccountClick,
						InputType.TYPE_CLASS_NUMBER, false);
		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
	}

	
}
