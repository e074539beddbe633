/*
 * Serves two-level list data to an ExpandableListView. Group rows pair a header text with a
 * drawable, and child rows show labels that open BusView with a layout id when tapped. Both child
 * maps are keyed by header text, so a group position is first turned into its text and then into
 * the child list. The header text list, the picture list and both maps' lists must line up index
 * for index.
 */
package com.valdetro.usc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
	
	private Context _context;
	private List<String> _listDataHeaderText;
	private List<Integer> _listDataHeaderPic;
	private HashMap<String, List<String>> _listDataChild;
	/**
	 * Per header text, the layout ids that match _listDataChild's labels at the same index.
	 */
	private HashMap<String, List<Integer>> _childView;
	
	public ExpandableListAdapter(Context context, List<String> listDataHeaderText,
			List<Integer> listDataHeaderPic, HashMap<String, 
			List<String>> listChildData, HashMap<String, List<Integer>> childView) {
		this._context = context;
		this._listDataHeaderText = listDataHeaderText;
		this._listDataHeaderPic = listDataHeaderPic;
		this._listDataChild = listChildData;
		this._childView = childView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Makes two lookups: group position to header text, then header text to its label list. A
		// header with no map entry gives null here and a NullPointerException on the next call.
		return this._listDataChild.get(this._listDataHeaderText.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final String childText = (String) getChild(groupPosition, childPosition);
		// Reuses a recycled row when the list passes one, and inflates list_item only otherwise.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item, null);
		}
		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);
		txtListChild.setText(childText);
		// A new listener is set on each bind, replacing the one from the row's earlier use, so the
		// final positions it captures match the row now shown.
		txtListChild.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With FleetActivity's data, group 1 and child 0 read the layout
				// passenger_mini_bus_view.
				Integer layout = _childView.get(_listDataHeaderText.get(groupPosition)).get(childPosition);
				Intent intent = new Intent();
				intent.putExtra("LAYOUT", layout);
				intent.setClass(_context, BusView.class);
				_context.startActivity(intent);			
			}
		});
		
		return convertView;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeaderText.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeaderText.get(groupPosition);
	}
	
	public Object getGroupPic(int groupPosition) {
		return this._listDataHeaderPic.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeaderText.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and hasStableIds returns false, so an id does not follow its
		// item if the lists change.
		return groupPosition;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// Unboxed at setImageResource below, so the picture list needs an entry for every header.
		Integer headerPic = (Integer) getGroupPic(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}
		
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		ImageView lblListHeaderPic = (ImageView) convertView.findViewById(R.id.lblListHeaderPic);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		lblListHeaderPic.setImageResource(headerPic);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
