package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home menu: one button for each of the app's screens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		opens(R.id.fleetButton, FleetActivity.class);
		opens(R.id.servicesButton, ServicesActivity.class);
		opens(R.id.calculatorButton, CalculatorActivity.class);
		opens(R.id.dispatchButton, DispatchActivity.class);
		opens(R.id.loginButton, LoginActivity.class);
	}

	/** Makes the button with the given id start the given screen. */
	private void opens(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
