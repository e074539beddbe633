/*
 * Collects a dispatch contact request, formats it as one text body and mails it through SESManager
 * on a background task. The fields are a charter number, a required mobile number, an e-mail and
 * comments. The send click fills the shared body field and disables the send button before
 * starting SendMail. SendMail's onPostExecute re-enables the button, then either opens
 * DispatchSuccessForm or shows a failure toast. Back returns to MainActivity in a fresh task, and
 * both call images open the dialer on tracking_number.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

public class DispatchActivity extends Activity {
	
	private ImageView backButton;
	private ImageView callButton;
	private ImageView dispatchClickToCallButton;
	
	private ImageButton sendEmailButton;
	
	/**
	 * Static, so every instance of this activity shares one reference. Each onCreate replaces it
	 * with a new AmazonClientManager.
	 */
	public static AmazonClientManager clientManager = null;
	
	private EditText charterNumber;
	private EditText mobileNumber;
	private EditText email;
	private EditText comments;
	
	private String charterNumberValue;
	private String mobileNumberValue;
	private String emailValue;
	private String commentsValue;
	
	/**
	 * Written on the UI thread by the send click just before the task starts, and read on
	 * SendMail's background thread.
	 */
	private String body;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_activity);
		
        clientManager = new AmazonClientManager();
        
        backButton = (ImageView) findViewById(R.id.dispatchBackButton);
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DispatchActivity.this, MainActivity.class);
				// The combined flags clear the whole task and start MainActivity at its root, so
				// this form is not left behind it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
        callButton = (ImageView) findViewById(R.id.dispatchCallButton);
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phNbr = "tel:" + getString(R.string.tracking_number);
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
			    callIntent.setData(Uri.parse(phNbr));
			    startActivity(callIntent);
			}
		});
		dispatchClickToCallButton = (ImageView) findViewById(R.id.dispatchClickToCallButton);
		dispatchClickToCallButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phNbr = "tel:" + getString(R.string.tracking_number);
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
			    callIntent.setData(Uri.parse(phNbr));
			    startActivity(callIntent);
			}
		});
		
        charterNumber = (EditText) findViewById(R.id.dispatchCharterNumber);
    	// SRC_IN tints the field's background drawable with custome_blue; the same tint is applied
    	// to all four fields.
    	charterNumber.getBackground().setColorFilter(getResources().
    		getColor(R.color.custome_blue), PorterDuff.Mode.SRC_IN);
		
    	mobileNumber = (EditText) findViewById(R.id.dispatchMobileNumber);
    	mobileNumber.getBackground().setColorFilter(getResources().
    		getColor(R.color.custome_blue), PorterDuff.Mode.SRC_IN);
		
    	email = (EditText) findViewById(R.id.dispatchEmailField);
    	email.getBackground().setColorFilter(getResources().
    		getColor(R.color.custome_blue), PorterDuff.Mode.SRC_IN);
		
    	comments = (EditText) findViewById(R.id.dispatchComments);
    	comments.getBackground().setColorFilter(getResources().
    		getColor(R.color.custome_blue), PorterDuff.Mode.SRC_IN);
    	
    	String simple = "Mobile Number ";
    	String colored = "*";
    	String colon = ":";
    	SpannableStringBuilder builder = new SpannableStringBuilder();
    	builder.append(simple);
    	// Records the span bounds. "Mobile Number " is 14 characters, so start is 14 and end is
    	// 15, which colors only the star in the hint "Mobile Number *:".
    	int start = builder.length();
    	builder.append(colored);
    	int end = builder.length();
    	builder.append(colon);
    	// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the star from taking the red
    	// color.
    	builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    	mobileNumber.setHint(builder);
    	
    	sendEmailButton = (ImageButton) findViewById(R.id.sendEmailButton);
    	sendEmailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				charterNumberValue = charterNumber.getText().toString();
				mobileNumberValue = mobileNumber.getText().toString();
				emailValue = email.getText().toString();
				commentsValue = comments.getText().toString();
				
				// Only an empty field is rejected: a value of just spaces passes, and the other
				// three fields may be empty.
				if(mobileNumberValue.matches("")) {
					Toast.makeText(DispatchActivity.this, R.string.required_field_toast, Toast.LENGTH_SHORT).show();
		    	}
		    	else {
		    		// Built before the task starts so doInBackground reads the finished text. An
		    		// empty e-mail yields the line "E-mail: " with nothing after it.
		    		body = "Charter Number: " + charterNumberValue + "\n" +
								"Mobile Number: " + mobileNumberValue + "\n" +
								"E-mail: " + emailValue + "\n" +
								"Comments: " + commentsValue;
		    		SendMail emailSender = new SendMail();
		    		// Off until the send's result is back, so a second tap sends no second mail.
		    		sendEmailButton.setEnabled(false);
					emailSender.execute();
		    	}
			}
		});
	}
	
	// Recycle Resources 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.dispatchActivity));
		System.gc();
	}
	/**
	 * Walks the view tree depth first. It detaches each background drawable's callback so the
	 * drawable stops holding its view, then empties each group.
	 */
	private void unbindDrawables(View view) {
		if ( view.getBackground() != null ) {
			view.getBackground().setCallback(null);
		}
		if ( view instanceof ViewGroup ) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++ ) {
				// Children are visited before removeAllViews, because once they are removed
				// getChildCount returns 0 and they would be skipped.
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	
	/**
	 * Sends the email off the UI thread. The body is whatever the field held when the task ran.
	 * The success screen opens only once SES has accepted the mail; a failed send keeps the form.
	 */
	private class SendMail extends AsyncTask<Void, Void, Boolean> {
		
		@Override
        protected Boolean doInBackground(Void... args) {
			return SESManager.sendFeedbackEmailDispatch("New Dispatch Contact Request", body);
		}
		
		@Override
		protected void onPostExecute(Boolean didSucceed) {
			// Runs on the UI thread and re-enables the button on both outcomes, so a failed send
			// can be retried from the same form.
			sendEmailButton.setEnabled(true);
			if (didSucceed) {
				Intent i = new Intent(DispatchActivity.this, DispatchSuccessForm.class);
				startActivity(i);
			} else {
				Toast.makeText(DispatchActivity.this, R.string.dispatch_failed_toast, Toast.LENGTH_LONG).show();
			}
		}
	}
}
