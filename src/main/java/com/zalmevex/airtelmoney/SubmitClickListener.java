/*
 * Submit handler for the feedback screen. With a non-empty message it builds a dialog through the
 * activity's dialog builder and packs the spinner choice and message into name-value parameters.
 * It passes these to sendRequest together with an ExitDialogListener, whose click dismisses the
 * dialog and finishes the activity. An empty message only shows a toast.
 */
package com.zalmevex.airtelmoney;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class SubmitClickListener implements View.OnClickListener {

	private FeedBackActivity activity;
	
	SubmitClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// A length of 0 means nothing was typed; whitespace alone still counts as a message.
		if (activity.messageInput.getText().length() > 0) {
			String type = activity.typeSpinner.getSelectedItem().toString();
			String message = activity.messageInput.getText().toString();
			
			ExitDialogListener listener = new ExitDialogListener(activity);
			activity.getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??",R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, false);
			activity.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// ADR_REQUEST names the request kind; the other two parameters carry the chosen type
			// and the text.
			params.add(new BasicNameValuePair("ADR_REQUEST", "feedback"));
			params.add(new BasicNameValuePair("feedbacktype", type));
			params.add(new BasicNameValuePair("feedbackmessage", message));
			
			activity.hostActivity.sendRequest(activity.getDialogBuilder(), 
					params, 
					listener, 
					"Success", 
					"Thank you for choosing Northwind Wallet...", 
					"OK", 
					false, 
					false, 
					InputType.TYPE_CLASS_TEXT, 
					false);
		}
		
		else {
			Toast.makeText(activity.getApplicationContext(),
					"No Message to Submit.", Toast.LENGTH_LONG).show();
		}
	}
	
}
