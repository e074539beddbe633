/*
 * Embeds an online page in the app, with back and call buttons above it. onCreate starts crash
 * reporting and inflates the layout. The back button reopens the login screen as a new task, and
 * the call button opens the dialer. Finally, a fixed address is loaded into the WebView.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class UscOnlineActivity extends Activity {

	private WebView mWebView;
	private ImageView backButton, callButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set up before the layout is inflated, so inflation crashes are captured as well.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.usc_online_activity);

		backButton = (ImageView) findViewById(R.id.usc_online_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UscOnlineActivity.this,
						LoginActivity.class);
				// Empties the task before LoginActivity starts, leaving no earlier screens to go
				// back to.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		callButton = (ImageView) findViewById(R.id.usc_online_call_button);
		callButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phNbr = "tel:" + getString(R.string.tracking_number);
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(phNbr));
				startActivity(callIntent);
			}
		});

		// Web stuff:
		mWebView = (WebView) findViewById(R.id.usc_online_web_view);
		WebSettings webSettings = mWebView.getSettings();
		// Without this, scripts on the loaded page would not run.
		webSettings.setJavaScriptEnabled(true);
		// Links followed on the page open in this WebView rather than in a separate browser app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl("https://coach-booking.example");

	}
}
