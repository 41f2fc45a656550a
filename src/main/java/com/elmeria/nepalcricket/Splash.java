package com.elmeria.nepalcricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

public class Splash extends ActionBarActivity {

	private long ms = 0;
	private long splashTime = 3000;
	private boolean splashActive = true;
	private boolean paused = false;
	TextView splash_text;
	private Boolean internetcheck=false;
	private ConnectionDetector cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash);

		cd = new ConnectionDetector(getApplicationContext());
		internetcheck = cd.isConnectingToInternet();

		

		TextView text = (TextView) findViewById(R.id.textView3);
		
		
		Thread mythread = new Thread() {
			@Override
			public void run() {
				try {
					// Each 100 ms sleep adds 100 to ms unless paused, so 3000 ms takes 30 ticks.
					// The finally block opens MainActivity even if the sleep is interrupted, but
					// not once onDestroy has ended the splash.
					while (splashActive && ms < splashTime) {
						if (!paused)
							ms = ms + 100;
						sleep(100);
					}
				} catch (Exception e) {
				} finally {
					if (splashActive) {
						Intent intent = new Intent(Splash.this, MainActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}
		};
		// Without connectivity the thread never starts, and the splash stays on the message.
		if(internetcheck){
		mythread.start();}
		else {
			text.setText("No Internet Access!");
		}

	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back leaves the splash before its time: the thread stops without opening the app.
		splashActive = false;
	}
}
