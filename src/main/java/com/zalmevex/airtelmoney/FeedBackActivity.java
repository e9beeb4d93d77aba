/*
 * Feedback screen that shows the signed-in user in its footer and wires the submit button to
 * SubmitClickListener. It leaves its type spinner, message field and hostActivity at package level
 * so the listener can read the input and send the request through them.
 */
package com.zalmevex.airtelmoney;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.airtelmoney.shared.InterfaceManager;

public class FeedBackActivity extends InterfaceManager {
	
	Spinner typeSpinner;
	EditText messageInput;
	InterfaceManager hostActivity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActionBar() != null)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.feedback);
		
		// Customers see "name - phone"; every other user type sees the name followed by " -
		// AGENT".
		String footerText = getUserType().equals("CUSTOMER") ? 
				getDisplayName() + " - " + getPhoneNumber() : getDisplayName() + " - AGENT";
		TextView footer_text = (TextView)findViewById(R.id.footer_text);
		footer_text.setText(footerText);
		
		// hostActivity is this same activity; SubmitClickListener calls sendRequest through it.
		hostActivity = this;
		
		TextView headerTxt = (TextView)findViewById(R.id.header_text);
		headerTxt.setText("FEED BACK");
		
		typeSpinner = (Spinner)findViewById(R.id.feedback_spinner);
		messageInput = (EditText)findViewById(R.id.feedback_message);
		
		Button btnSubmit = (Button)findViewById(R.id.btnNextScreen);
		btnSubmit.setOnClickListener(new SubmitClickListener(this));
	}
	
}
