/*
 * Entry point of the UEDCL payment flow, holding the manager and the request list that its
 * listeners clear and refill. Each showDialog call builds a fresh meter number dialog wired to
 * UedclNumberListener, replacing whatever the shared builder held. It then sets the dialog's icon,
 * shows it and requests the keyboard.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class UedclFlow {
	final InterfaceManager manager;
	List requestParams = new ArrayList();

	public UedclFlow(InterfaceManager manager) {

		this.manager = manager;

	}

	public final void showDialog() {
		UedclNumberListener uedclnumberlistener = new UedclNumberListener(this);
		manager.getDialogBuilder().build("Enter UEDCL Reference",
				"Welcome to UEDCL",
				"Please enter your UEDCL Meter Number", R.layout.dialog, true,
				uedclnumberlistener, InputType.TYPE_CLASS_NUMBER, false);

		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		manager.getDialogBuilder().getDialog().show();
		manager.getDialogBuilder().showKeyboard(true);
	}

	

}
