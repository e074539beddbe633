/*
 * Shows a cost calculator web page in a WebView. A back image returns to MainActivity, and a call
 * image opens the dialer on the tracking_number string.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class CalculatorActivity extends Activity {
	
	private ImageView backButton;
	private ImageView callButton;
	private WebView mWebView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_activity);
        
        backButton = (ImageView) findViewById(R.id.calculatorBackButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CalculatorActivity.this, MainActivity.class);
				// NEW_TASK with CLEAR_TASK wipes the current task, this screen included, and
				// starts MainActivity as its only activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});
		callButton = (ImageView) findViewById(R.id.calculatorCallButton);
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phNbr = "tel:" + getString(R.string.tracking_number);
				// ACTION_DIAL opens the dialer with the number filled in rather than placing the
				// call, so no call permission is involved.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
			    callIntent.setData(Uri.parse(phNbr));
			    startActivity(callIntent);
			}
		});

		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("https://transit.example/cost-calculator.php");
    }
}
