/*
 * Entry point of the StarTimes payment flow, holding the manager and the request list that its
 * listeners clear and refill. The card number dialog is built on each showDialog call, so it
 * replaces whatever dialog the shared builder held. The call then sets the icon, shows the dialog
 * and requests the keyboard.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

public final class StarTimesFlow {
	
	final InterfaceManager manager;
	List requestParams = new ArrayList();

	public StarTimesFlow(InterfaceManager manager) {

		this.manager = manager;

	}

	public final void showDialog() {
		StarTimesCardListener startimescardListener = new StarTimesCardListener(
				this);
		manager.getDialogBuilder().build("Enter Star times Card Number",
				"Welcome to Star Times payment service",
				"Please enter your Star times Card Number", R.layout.dialog,
				true, startimescardListener, InputType.TYPE_CLASS_NUMBER, false);

		manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
		manager.getDialogBuilder().getDialog().show();
		manager.getDialogBuilder().showKeyboard(true);
	}

	
}
