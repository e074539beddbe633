/*
 * Shows the service descriptions as an expandable list, with a back button that restarts the main
 * screen and a call button that opens the dialer. onCreate wires both buttons and calls
 * prepareListData to fill the header list and the header-to-children map. It then hands both to
 * the adapter, so the data must exist before the adapter is built. A group-expand listener
 * remembers the last opened group and collapses it, so at most one group stays open.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServicesActivity extends Activity {

	ExpandableListView expListView;

	ImageView backButton, callButton, contactUs;

	ServicesExpandableListAdapter listAdapter;
	/**
	 * Keyed by the same strings stored in listDataHeaderText, so each header has exactly one child
	 * list.
	 */
	HashMap<String, List<String>> listDataChild;
	/**
	 * Order of this list sets the order in which the groups appear.
	 */
	List<String> listDataHeaderText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.services_activity);

		backButton = (ImageView) findViewById(R.id.servicesBackButton);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ServicesActivity.this,
						MainActivity.class);
				// CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
				// starts, so the back stack holds only the new main screen and this activity is
				// not kept below it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		callButton = (ImageView) findViewById(R.id.servicesCallButton);
		callButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The "tel:" prefix makes Uri.parse produce a telephone URI that the dialer can
				// read.
				String phNbr = "tel:" + getString(R.string.tracking_number);
				// ACTION_DIAL only opens the dialer with the number filled in and places no call,
				// so the user still confirms it.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(phNbr));
				startActivity(callIntent);
			}
		});

		expListView = (ExpandableListView) findViewById(R.id.servicesExpandableListView);

		// preparing list data
		prepareListData();

		// Built only after prepareListData, since both data fields are still null before that
		// call.
		listAdapter = new ServicesExpandableListAdapter(this, listDataHeaderText,
				listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);

		// keep only one group expanded at a time
		expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			// Lives in the listener object, so it keeps its value across callbacks; -1 means no
			// group has been expanded yet.
			int previousGroup = -1;

			@Override
			public void onGroupExpand(int groupPosition) {
				// Skips the collapse when the same group is expanded again. Example: expanding
				// group 2 and then group 0 collapses 2 and stores 0.
				if (groupPosition != previousGroup)
					expListView.collapseGroup(previousGroup);
				previousGroup = groupPosition;
			}
		});
	}

	/*
	 * Preparing the list data
	 */
	private void prepareListData() {
		// Fresh collections on each call, so calling again replaces the data rather than appending
		// to it.
		listDataHeaderText = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeaderText.add("Corporate Meetings and Events");
		listDataHeaderText.add("Point-to-Point / Day Trips / Long Distance");
		listDataHeaderText.add("Airport Transportation");
		listDataHeaderText.add("Bus Wrap & Vehicle Wrap Service");

		// childs of Corporate Meetings
		List<String> corporateMeetings = new ArrayList<String>();
		// Each group holds a single child, one descriptive paragraph.
		corporateMeetings
				.add("Corporations such as Acme Corp, Globex, Initech and Umbrella Holdings demand "
						+ "top of the line service. Maple Route Travel assigns an account specialist "
						+ "to all corporate accounts to make sure all logistics and "
						+ "travelling concerns are correct. We do not take for granted that "
						+ "things will be okay, we continually go over all details to make "
						+ "sure that our clients will have an enjoyable and comfortable day. "
						+ "As a client you will be expected to receive services, such as, "
						+ "professional and skilled representatives, experienced chauffeurs, "
						+ "and an option to have a dispatcher who is available to you throughout "
						+ "your trip. In addition, the preferred business affiliates plan "
						+ "entitles you to extraordinary discounts: hourly rates, credit card "
						+ "convenience, cellular phone access, refreshments and condiments, "
						+ "short notice bookings, and most importantly punctual service for "
						+ "any other needs you may have.");

		// childs of Point-to-Point
		List<String> pointToPoint = new ArrayList<String>();
		pointToPoint
				.add("Maple Route Travel offers point to point transportation with any one of "
						+ "our Bus Charters or limousines. Point to point transportation "
						+ "is one of the most common bookings; you may want to get transported "
						+ "to and from a wedding, concert, graduation, or a restaurant. "
						+ "When organizing a special event you and your family or friends "
						+ "might want to have a good time and not worry about driving. "
						+ "Point to point transportation is a great way to get that accomplished, "
						+ "no worries no hassles. Our experienced chauffeurs will guide you "
						+ "through what every city you are in, our chauffeurs, will be "
						+ "equipped with maps and directions to where you want to go. "
						+ "Our account specialist will require an itinerary, "
						+ "so we can provide a efficient route, and proper directions.");

		// childs of Airport Transportation
		List<String> airportTransportation = new ArrayList<String>();
		airportTransportation
				.add("Maple Route Travel provides quality airport transfers and transportation "
						+ "solutions nationwide via our bus charters and limousine services "
						+ "which includes major cities like New York, New Jersey, Philadelphia, "
						+ "Chicago, Boston, Baltimore, and Florida. We operate with some of the "
						+ "most modern fleet of vehicles such as: 14 to 60 Passenger Buses, "
						+ "14 to 40 Passenger Limousine buses, and 4 to 30 Passenger Exotic "
						+ "Limousines. Our chauffeurs are experienced professionals, who are "
						+ "specialists in providing clients with courtesy, professionalism, and "
						+ "most importantly safety. Our in-house staff will check flights and "
						+ "organize your arrival or departure, and one of our representatives "
						+ "can assist any group at the airport if needed.Maple Route Travel is available "
						+ "for airport transfer 24/7 and all it takes is one phone call and we "
						+ "will be there! Trust in us to deliver you to any airport night or day.");

		// child of Bus Wrap
		List<String> busWrap = new ArrayList<String>();
		busWrap.add("Maple Route Travel specializes in mobile branding. Please visit our "
				+ "bus wrap page for pictures, videos, and important logistical "
				+ "aspects of wrapping a vehicle.");

		// Keys are read back by index 0 to 3, so these indexes must follow the add order above;
		// reordering the headers without changing them would pair a header with the wrong text.
		listDataChild.put(listDataHeaderText.get(0), corporateMeetings); // Header,
																	// Child
																	// data
		listDataChild.put(listDataHeaderText.get(1), pointToPoint);
		listDataChild.put(listDataHeaderText.get(2), airportTransportation);
		listDataChild.put(listDataHeaderText.get(3), busWrap);
	}
}
