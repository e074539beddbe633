/*
 * Shows the vehicle fleet as an expandable list of six categories, each with a picture and a list
 * of vehicle names. prepareListData fills the header text and picture lists. It also fills two
 * maps keyed by header text: one holds the names, the other the detail layout ids at matching
 * positions. onCreate hands all four to ExpandableListAdapter, and tapping a name opens BusView
 * with the layout at the same position. Opening a category collapses the one opened before it.
 * Back returns to MainActivity in a fresh task, and the call image opens the dialer.
 */
package com.valdetro.usc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FleetActivity extends Activity {
	
	ImageView contactUs;
	ImageView backButton;
	ImageView callButton;
	
	ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeaderText;
    List<Integer> listDataHeaderPic;
    HashMap<String, List<String>> listDataChild;
    HashMap<String, List<Integer>> childView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Fabric initializes Crashlytics with this activity before anything else in onCreate runs.
		Fabric.with(this, new Crashlytics());
        setContentView(R.layout.fleet_activity);

        backButton = (ImageView) findViewById(R.id.fleetBackButton);
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FleetActivity.this, MainActivity.class);
				// Clears the whole task and starts MainActivity as its only activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
		
		expListView = (ExpandableListView) findViewById(R.id.fleetExpandableListView);
	    // Must run before the adapter is built, because it assigns the four collections the
	    // constructor takes.
	    prepareListData();
	    
	    listAdapter = new ExpandableListAdapter(this, listDataHeaderText, listDataHeaderPic, listDataChild, childView);
	    expListView.setAdapter(listAdapter);
	    expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
	    	// A field of the anonymous listener that remembers the last expanded group; -1 means
	    	// none has been expanded yet.
	    	int previousGroup = -1;

	        @Override
	        public void onGroupExpand(int groupPosition) {
	            // Re-expanding the same group collapses nothing. For example, expanding group 2
	            // and then group 4 collapses 2, and previousGroup becomes 4.
	            if(groupPosition != previousGroup)
	            	expListView.collapseGroup(previousGroup);
	            previousGroup = groupPosition;
	        }
	    });
	}
	
	private void prepareListData() {
		// Fresh collections on each call, so a second call does not append to the old lists.
		listDataHeaderText = new ArrayList<String>();
		listDataHeaderPic = new ArrayList<Integer>();
        listDataChild = new HashMap<String, List<String>>();
        childView = new HashMap<String, List<Integer>>();

        // Header order sets group positions 0 to 5, and the "\n" splits each two-word title onto
        // two lines.
        listDataHeaderText.add("CHARTER\nBUSES");
        listDataHeaderText.add("MINI\nBUSES");
        listDataHeaderText.add("PARTY\nBUSES");
        listDataHeaderText.add("EXECUTIVE\nBUSES");
        listDataHeaderText.add("LIMOUSINES");
        listDataHeaderText.add("CORPORATE\nCARS");
        
        // Pictures are added in header order, since the adapter pairs picture i with header i.
        listDataHeaderPic.add(R.drawable.charterbus);
        listDataHeaderPic.add(R.drawable.minibus);
        listDataHeaderPic.add(R.drawable.partybus);
        listDataHeaderPic.add(R.drawable.executivebus);
        listDataHeaderPic.add(R.drawable.limousine);
        listDataHeaderPic.add(R.drawable.corporatecar);

        // Adding child data
        List<String> charterBuses = new ArrayList<String>();
        // Each category has a label list and a layout list built in lock step: the label added at
        // index i opens the layout added at index i.
        List<Integer> charterBusesChild = new ArrayList<Integer>();
        charterBuses.add(">> 49-56-61 PASSENGER COACH");
        // For example, group 0, child 0 shows ">> 49-56-61 PASSENGER COACH", and a tap opens
        // BusView with passenger_coach_view.
        charterBusesChild.add(R.layout.passenger_coach_view);
        charterBuses.add(">> SCHOOL BUS");
        charterBusesChild.add(R.layout.school_bus_view);
        charterBuses.add(">> ADA ACCESSIBLE");
        charterBusesChild.add(R.layout.ada_accessible_view);
        // A layout may appear in more than one category; corporate cars reuse
        // executive_sprinter_van_view.
        charterBuses.add(">> EXECUTIVE SPRINTER VAN");
        charterBusesChild.add(R.layout.executive_sprinter_van_view);
        
        List<String> miniBuses = new ArrayList<String>();
        List<Integer> miniBusesChild = new ArrayList<Integer>();
        miniBuses.add(">> 24-28-30-35 PASSENGER MINI BUS");
        miniBusesChild.add(R.layout.passenger_mini_bus_view);
        miniBuses.add(">> 30 PASSENGER EXECUTIVE MINI COACH");
        miniBusesChild.add(R.layout.passenger_executive_mini_coach);
        
        List<String> partyBuses = new ArrayList<String>();
        List<Integer> partyBusesChild = new ArrayList<Integer>();
        partyBuses.add(">> 20 PASSENGER PARTY BUS");
        partyBusesChild.add(R.layout.twenty_passenger_party_bus_view);
        partyBuses.add(">> 24 PASSENGER PARTY BUS");
        partyBusesChild.add(R.layout.twentyfour_passenger_party_bus_view);
        partyBuses.add(">> 30 PASSENGER PARTY BUS");
        partyBusesChild.add(R.layout.thirty_passenger_party_bus_view);
        // These two rows reuse the mini bus layouts, so tapping them here shows the same screens
        // as in the mini bus category.
        partyBuses.add(">> 30 PASSENGER EXECUTIVE MINI COACH");
        partyBusesChild.add(R.layout.passenger_executive_mini_coach);
        partyBuses.add(">> 24-28-30-35 PASSENGER MINI BUS");
        partyBusesChild.add(R.layout.passenger_mini_bus_view);
        partyBuses.add(">> 40 PASSENGER PARTY BUS");
        partyBusesChild.add(R.layout.forty_passenger_party_bus_view);
        
        List<String> executiveBuses = new ArrayList<String>();
        List<Integer> executiveBusesChild = new ArrayList<Integer>();
        executiveBuses.add(">> STAR COACH");
        executiveBusesChild.add(R.layout.star_coach_view);
        executiveBuses.add(">> CREW BUSES");
        executiveBusesChild.add(R.layout.crew_bus_view);
        executiveBuses.add(">> ENTERTAINER COACH");
        executiveBusesChild.add(R.layout.entertainer_coach_view);
        
        List<String> limousines = new ArrayList<String>();
        List<Integer> limousinesChild = new ArrayList<Integer>();
        limousines.add(">> 10 PASSENGER CADILLAC");
        limousinesChild.add(R.layout.cadillac_limo_view);
        limousines.add(">> 10 PASSENGER LINCOLN");
        limousinesChild.add(R.layout.lincoln_limo_view);
        limousines.add(">> 10 PASSENGER MERCEDES");
        limousinesChild.add(R.layout.mercedes_limo_view);
        limousines.add(">> 14 PASSENGER SUBURBAN");
        limousinesChild.add(R.layout.suburban_limo_view);
        // Label text is for display only; the layout id alone decides which screen opens.
        limousines.add(">> 18 PASSENGER NAVIGATION");
        limousinesChild.add(R.layout.navigator_limo_view);
        limousines.add(">> 20 PASSENGER HUMMER");
        limousinesChild.add(R.layout.hummer_limo_view);
        limousines.add(">> 20 PASSENGER ESCALADE");
        limousinesChild.add(R.layout.escalade_limo_view);
        
        List<String> corporateCars = new ArrayList<String>();
        List<Integer> corporateCarsChild = new ArrayList<Integer>();
        corporateCars.add(">> 4 PASSENGER CADILLAC");
        corporateCarsChild.add(R.layout.cadillac_car_view);
        corporateCars.add(">> 4 PASSENGER MERCEDES");
        corporateCarsChild.add(R.layout.mercedes_car_view);
        corporateCars.add(">> 4 PASSENGER LINCOLN");
        corporateCarsChild.add(R.layout.lincoln_car_view);
        corporateCars.add(">> ARMORED ESCALADE");
        corporateCarsChild.add(R.layout.armored_escalade_view);
        corporateCars.add(">> ROLLS ROYCE PHANTOM");
        corporateCarsChild.add(R.layout.rolls_royce_view);
        corporateCars.add(">> 57 OR 62 MAYBACH");
        corporateCarsChild.add(R.layout.maybach_view);
        corporateCars.add(">> EXECUTIVE SUV");
        corporateCarsChild.add(R.layout.executive_suv_view);
        corporateCars.add(">> BENTLEY ARMAGE");
        corporateCarsChild.add(R.layout.bentley_arnage_view);
        // Group 5 holds nine rows, the most of any category; getChildrenCount reads that count
        // from this list's size.
        corporateCars.add(">> EXECUTIVE SPRINTER VAN");
        corporateCarsChild.add(R.layout.executive_sprinter_van_view);
 
        // Keys are taken from the header list itself, so they match exactly what the adapter looks
        // up. All six titles differ; a repeated title would make the later put overwrite the
        // earlier list.
        listDataChild.put(listDataHeaderText.get(0), charterBuses);
        listDataChild.put(listDataHeaderText.get(1), miniBuses);
        listDataChild.put(listDataHeaderText.get(2), partyBuses);
        listDataChild.put(listDataHeaderText.get(3), executiveBuses);
        listDataChild.put(listDataHeaderText.get(4), limousines);
        listDataChild.put(listDataHeaderText.get(5), corporateCars);
        
        // The layout lists use the same keys, so a group's names and layouts are found under one
        // title.
        childView.put(listDataHeaderText.get(0), charterBusesChild);
        childView.put(listDataHeaderText.get(1), miniBusesChild);
        childView.put(listDataHeaderText.get(2), partyBusesChild);
        childView.put(listDataHeaderText.get(3), executiveBusesChild);
        childView.put(listDataHeaderText.get(4), limousinesChild);
        childView.put(listDataHeaderText.get(5), corporateCarsChild);
	}
}
