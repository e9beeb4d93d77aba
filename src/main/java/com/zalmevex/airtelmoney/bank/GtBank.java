/*
 * Starts a GTBANK transfer. The constructor builds the account-number dialog wired to a
 * GtBankAccountListener without showing it, and showDialog displays it later. The listeners that
 * follow reach the manager and the request list through this object.
 */
package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class GtBank {
	final InterfaceManager interfaceManager;
	
	/**
	 * Cleared and refilled by GtBankPinListener for each send.
	 */
	List requestParams;
	public GtBank(InterfaceManager interfaceManager){
		this.interfaceManager = interfaceManager;
		requestParams = new ArrayList();
		DialogInterface.OnClickListener dialogListenerAcc = new GtBankAccountListener(this);
		interfaceManager
		.getDialogBuilder().build("Enter GTBANK Account",
				"Welcome to GTBANK Transactions",
				"Please Enter GTBANK Account Number",
				R.layout.dialog, true, dialogListenerAcc,
				InputType.TYPE_CLASS_NUMBER, false);
		
		// The icon is set after build so it applies to the dialog that build just made.
		interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
	}
	public final void showDialog(){
		interfaceManager.getDialogBuilder().getDialog().show();
		
	}

}
