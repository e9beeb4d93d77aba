package com.zalmevex.airtelmoney;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashScreen extends Activity {
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);
		
		//Delay 2 seconds..then launch the main activity
		new Handler().postDelayed(new LaunchMainRunnable(this), 2000);
		
		
		//Posts a task that does nothing
		new Handler().postDelayed(new EmptyRunnable(this), 2000);
	}
	
}
