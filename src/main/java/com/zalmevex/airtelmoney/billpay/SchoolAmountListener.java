/*
 * Amount step of the school payment flow. It validates the amount typed into the shared input and,
 * on success, builds the next dialog with a SchoolConfirmListener. It then starts a new request
 * list for an intentpaybill request with biller SCHOOLPAY, the student number as reference and the
 * validated amount, and hands it to sendRequest with the PIN prompt texts. A failed check only
 * shows a toast.
 */
package com.zalmevex.airtelmoney.billpay;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class SchoolAmountListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * schoolNumber is the student number accepted by SchoolNumberListener, and it becomes the
	 * reference of both requests.
	 */
	SchoolAmountListener(SchoolPayFlow parent, String schoolNumber) {
		this.parent = parent;
		this.schoolNumber = schoolNumber;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		String schoolAmount = parent.manager.getDialogBuilder().getInput().getText()
				.toString();
		ValidationResult schoolamount = TransactionMenu
				.validateAmount(schoolAmount);
		if (schoolamount.getCode().intValue() == 0) {

			SchoolConfirmListener schoolconfirmlistener = new SchoolConfirmListener(
					parent, schoolNumber);
			parent.manager.getDialogBuilder().build("Send Money",
					"Send Money Lookup Details",
					"Do you want to continue??", R.layout.dialog, true,
					schoolconfirmlistener, InputType.TYPE_CLASS_NUMBER, true);
			
			// A new list replaces the parent's and discards earlier pairs; SchoolConfirmListener
			// clears and refills this one.
			parent.requestParams = new ArrayList();
			parent.requestParams.add(new BasicNameValuePair(
					"ADR_REQUEST", "intentpaybill"));
			parent.requestParams.add(new BasicNameValuePair("biller",
					"SCHOOLPAY"));
			parent.requestParams.add(new BasicNameValuePair("reference",
					schoolNumber));
			parent.requestParams.add(new BasicNameValuePair("amount",
					schoolamount.getMessage()));
			
			
			parent.manager.sendRequest(parent.manager.getDialogBuilder(), parent.requestParams,
					schoolconfirmlistener, "Enter your Airtel Money PIN",
					"Enter your Airtel Money PIN", "Continue", true, true,
					InputType.TYPE_CLASS_NUMBER, true);
		} else {
			Toast.makeText(parent.manager.getApplicationContext(), schoolamount.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	private SchoolPayFlow parent;
	private String schoolNumber;
}
