/*
 * Shows one vehicle's detail screen from the layout id passed in the "LAYOUT" extra, and wires its
 * back and call images.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class BusView extends Activity {
	
	Integer _layout;
	
	ImageView backButton;
	ImageView callButton;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 0 when the extra is absent. Whatever id arrives must name a layout holding
		// fleetBackButton and fleetCallButton, because both are looked up below and used without
		// null checks.
		_layout = getIntent().getIntExtra("LAYOUT", 0);
		setContentView(_layout);
		
		backButton = (ImageView) findViewById(R.id.fleetBackButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BusView.this, FleetActivity.class);
				// CLEAR_TOP closes this screen, and anything above an existing FleetActivity,
				// instead of stacking another list on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		
		callButton = (ImageView) findViewById(R.id.fleetCallButton);
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phNbr = "tel:" + getString(R.string.tracking_number);
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
			    callIntent.setData(Uri.parse(phNbr));
			    startActivity(callIntent);
			}
		});
	}
}
