package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of the school payment flow: student number, then amount, then PIN confirmation. All
 * steps share one dialog builder.
 */
public final class SchoolPayFlow {

	final InterfaceManager manager;
	/**
	 * Rebuilt by the amount step and cleared by the confirm step, so it holds only the latest
	 * request's parameters.
	 */
	List requestParams = new ArrayList();

	public SchoolPayFlow(InterfaceManager manager) {

		this.manager = manager;
		SchoolNumberListener schoolnumberlistener = new SchoolNumberListener(
				this);
		// The dialog is built here in the constructor, so showDialog shows it as it was built unless
		// another flow has since replaced the builder's dialog.
		this.manager.getDialogBuilder().build("Enter Student Number", "Welcome to School Pay",
				"Please Enter Student Number", R.layout.dialog, true,
				schoolnumberlistener, InputType.TYPE_CLASS_TEXT, false);
		this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);

	}

	public final void showDialog() {
		manager.getDialogBuilder().getDialog().show();
	}

}
