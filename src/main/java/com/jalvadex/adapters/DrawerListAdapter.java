/*
 * Renders navigation drawer rows in a ListView from a list of LabelCount items, reusing a row view
 * when the list hands one back. Both typefaces are built once in the constructor from asset paths
 * kept in string resources, so each getView call only applies them.
 */
package com.jalvadex.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.LabelCount;

import java.util.ArrayList;

/**
 * Drawer menu rows; each LabelCount supplies a label and an image resource id stored in iconResId.
 */
public class DrawerListAdapter extends BaseAdapter {
	Context context;
	ArrayList<LabelCount> items;

	Typeface fontMedium,
			   fontLight;
	
	public DrawerListAdapter(Context context, ArrayList<LabelCount> items) {
		this.context = context;
		this.items = items;

		fontMedium = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_medium));
		fontLight = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_light));

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.drawer_list_item, null);
		}
		
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);

		txtTitle.setText(items.get(position).label);
		// The light face is reset on every bind because a recycled row may still carry the medium
		// face from an earlier label.
		txtTitle.setTypeface(fontLight);

		// The match ignores case, so only a row whose label equals AppConstants.earnWithUsLabel in
		// any letter case is drawn in the medium face.
		if(items.get(position).label.equalsIgnoreCase(AppConstants.earnWithUsLabel)){
			txtTitle.setTypeface(fontMedium);
		}

		imgIcon.setImageResource(items.get(position).iconResId);

		return convertView;
	}

}
