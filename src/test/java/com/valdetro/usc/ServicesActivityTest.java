/*
 * Checks the services list. It expects four categories with the given titles in order, one
 * paragraph under the airport group, and opening one group to close the other.
 */
package com.valdetro.usc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesActivityTest {

	@Test
	public void showsFourCategoriesEachOpeningItsParagraphOneAtATime() {
		ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class).setup().get();
		ExpandableListView list = services.findViewById(R.id.servicesExpandableListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		String[] titles = { "Corporate Meetings and Events", "Point-to-Point / Day Trips / Long Distance",
				"Airport Transportation", "Bus Wrap & Vehicle Wrap Service" };
		assertEquals(titles.length, adapter.getGroupCount());
		for (int group = 0; group < titles.length; group++) {
			// Binding each header with a null convertView yields a new view whose header text is
			// compared with the expected title.
			TextView header = adapter.getGroupView(group, false, null, list).findViewById(R.id.lblListHeader);
			assertEquals(titles[group], header.getText().toString());
		}

		list.expandGroup(2);
		// The airport group holds exactly one child, its paragraph.
		assertEquals(1, adapter.getChildrenCount(2));
		TextView paragraph = (TextView) adapter.getChildView(2, 0, true, null, list);
		assertTrue(paragraph.getText().toString().startsWith("Maple Route Travel provides quality airport transfers"));
		list.expandGroup(3);
		// Expanding group 3 must close group 2, so only one paragraph is open at once.
		assertFalse(list.isGroupExpanded(2));
		assertTrue(list.isGroupExpanded(3));
	}
}
