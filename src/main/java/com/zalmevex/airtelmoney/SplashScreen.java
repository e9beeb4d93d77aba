package com.zalmevex.airtelmoney;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashScreen extends Activity {
	private final Handler handler = new Handler();
	
	@Override
	public void onBackPressed() {
		// Leaving during the delay cancels the launch of the main activity.
		handler.removeCallbacksAndMessages(null);
		finish();
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);
		
		//Delay 2 seconds..then launch the main activity
		handler.postDelayed(new LaunchMainRunnable(this), 2000);
		
		
		//Posts a task that does nothing
		new Handler().postDelayed(new EmptyRunnable(this), 2000);
	}
	
}
