/*
 * Shows the confirmation screen. Its back button starts MainActivity with NEW_TASK and CLEAR_TASK,
 * so the home menu replaces the whole task.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Confirms that a dispatch request was sent.
 */
public class DispatchSuccessForm extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dispatch_success_form);

		findViewById(R.id.dispatchSuccessBackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DispatchSuccessForm.this, MainActivity.class);
				// Clearing the task drops the dispatch form and this screen, so Back from home
				// cannot return to the sent form.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});
	}
}
