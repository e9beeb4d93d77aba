package com.zalmevex.airtelmoney;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class AboutActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView installs the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_layout);
		
		TextView footer_text = (TextView)findViewById(R.id.footer_text);
		footer_text.setText("© Northwind Telecom 2014"); 
	}	
}
