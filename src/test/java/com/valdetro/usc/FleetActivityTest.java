/*
 * Checks the fleet screen's expandable list. It expects six categories, each vehicle row opening a
 * BusView whose back button returns to the fleet with CLEAR_TOP, and only one category open at a
 * time.
 */
package com.valdetro.usc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FleetActivityTest {

	private final FleetActivity fleet = Robolectric.buildActivity(FleetActivity.class).setup().get();
	private final ExpandableListView list = fleet.findViewById(R.id.fleetExpandableListView);

	@Test
	public void eachVehicleOpensItsOwnScreenAndBackReturnsToFleet() {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(6, adapter.getGroupCount());
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			list.expandGroup(group);
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				// A null convertView makes the adapter build a new row, which is clicked like one
				// on screen.
				TextView row = (TextView) adapter.getChildView(group, child, false, null, list);
				row.performClick();
				Intent started = shadowOf(fleet).getNextStartedActivity();
				// Builds the vehicle screen from the exact intent the row click started, so its
				// extras are what the row sent.
				BusView vehicle = Robolectric.buildActivity(BusView.class, started).setup().get();
				ViewGroup screen = (ViewGroup) ((ViewGroup) vehicle.findViewById(android.R.id.content)).getChildAt(0);
				// The last view of the vehicle layout must hold the row text without its ">> "
				// prefix. For example, row ">> Coach" needs "Coach".
				assertEquals(row.getText(), ">> " + ((TextView) screen.getChildAt(screen.getChildCount() - 1)).getText());

				vehicle.findViewById(R.id.fleetBackButton).performClick();
				Intent back = shadowOf(vehicle).getNextStartedActivity();
				assertEquals(FleetActivity.class.getName(), back.getComponent().getClassName());
				// CLEAR_TOP returns to the existing fleet screen and removes the vehicle screen
				// above it.
				assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			}
		}
	}

	@Test
	public void expandingACategoryCollapsesTheOpenOne() {
		list.expandGroup(0);
		// Opening group 4 while 0 is open must collapse 0.
		list.expandGroup(4);
		assertFalse(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(4));
	}

}
