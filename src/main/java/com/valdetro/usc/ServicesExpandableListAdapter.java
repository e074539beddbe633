/*
 * Adapts header strings and their child strings for an expandable list, showing text only. Group
 * rows get bold header text. Child rows cannot be selected.
 */
package com.valdetro.usc;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * The fleet list's adapter without pictures or vehicle screens: each group shows its header text
 * and its child rows show their text only.
 */
public class ServicesExpandableListAdapter extends ExpandableListAdapter {

	public ServicesExpandableListAdapter(Context context, List<String> listDataHeaderText,
			HashMap<String, List<String>> listChildData) {
		// Only the header list and the child map are passed on. The two other superclass arguments
		// are null.
		super(context, listDataHeaderText, null, listChildData, null);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The list passes back a recycled row when it has one, so inflation happens only for new
		// rows. The text is then set on every call.
		if (convertView == null)
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null);
		((TextView) convertView.findViewById(R.id.lblListItem)).setText((String) getChild(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group, null);
		TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		// Bold is applied on each bind, so a recycled header view always ends up bold.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText((String) getGroup(groupPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false makes the list treat child rows as not selectable, so child clicks are
		// not dispatched.
		return false;
	}
}
