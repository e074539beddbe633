/*
 * Shows the client-login menu. Back starts MainActivity in a cleared task. Each client button
 * starts its own web-page screen on top of this one, so that screen's own back can come here.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The client login: one button for each client web page, which signs its clients in itself.
 */
public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);

		findViewById(R.id.loginBackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				// CLEAR_TASK with NEW_TASK makes home the task's only screen, as the other back
				// buttons do.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});
		findViewById(R.id.silverTowersButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No flags are set, so this screen stays beneath the client page.
				startActivity(new Intent(LoginActivity.this, SilverTowersActivity.class));
			}
		});
		findViewById(R.id.uscOnlineButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, UscOnlineActivity.class));
			}
		});
	}
}
