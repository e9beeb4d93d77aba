/*
 * First step of the school payment flow. It checks the student number with the reference validator
 * and, if it passes, swaps the builder's dialog for an amount dialog wired to SchoolAmountListener
 * and shows it. No request is sent at this step; the number is only carried forward.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class SchoolNumberListener implements
		android.content.DialogInterface.OnClickListener {

	SchoolNumberListener(SchoolPayFlow parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// Reads the builder's shared input field, so this must run before build below
		// replaces the dialog.
		String schoolNumber = parent.manager.getDialogBuilder().getInput().getText()
				.toString();
		ValidationResult validationresult = TransactionMenu
				.validateReferences(schoolNumber);
		// A code of 0 means valid; otherwise the validator's message is shown as a toast and
		// nothing else happens.
		if (validationresult.getCode().intValue() == 0) {
			SchoolAmountListener schoolamountlistener = new SchoolAmountListener(
					parent, schoolNumber);
			parent.manager.getDialogBuilder().build("Bridge Schools",
					"Enter payment Amount",
					"Enter the Amount you want to pay", R.layout.dialog,
					true, schoolamountlistener, InputType.TYPE_CLASS_NUMBER, false);

			parent.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			parent.manager.getDialogBuilder().getDialog().show();
		} else {
			Toast.makeText(parent.manager.getApplicationContext(), validationresult.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	private SchoolPayFlow parent;
}
