/*
 * Supplies grid cells for popular cities through an ArrayAdapter. getView inflates a cell only
 * when no recycled view is offered, keeps a ViewHolder in the view's tag so later calls skip the
 * lookups, then sets the city title and icon and a tap handler. A tap saves the city's title as
 * the location name in AppPreferences and opens DoctorsActivity with an empty search term. The
 * constructor's list goes both to the superclass and to the cities field, and getView reads items
 * from the field.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalvadex.R;
import com.jalvadex.activities.DoctorsActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.models.Home.Popular_cities_data;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ExpandableGridHomeSquareBannerAdapter extends ArrayAdapter<Popular_cities_data> {

    /**
     * Reassigned on each getView call to the holder of the cell just requested; the tap handler
     * reads the list, not this field.
     */
    ViewHolder viewHolder = null;
    Activity activity;
    /**
     * Obtained once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Popular_cities_data> cities;

    public ExpandableGridHomeSquareBannerAdapter(Context context, int textViewResourceId, ArrayList<Popular_cities_data> objects, Activity activity) {
        // textViewResourceId only reaches ArrayAdapter; getView inflates its own layout and never
        // reads it.
        super(context, textViewResourceId, objects);

        this.context = context;
        this.cities = objects;
        this.activity = activity;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class ViewHolder {

        @BindView(R.id.imageViewCityIcon)
        CircleImageView imageViewCityIcon;
        @BindView(R.id.textViewCityName)
        TextView textViewCityName;
        @BindView(R.id.linearLayoutOuter)
        LinearLayout linearLayoutOuter;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // With no recycled view, a new cell is inflated, its holder is bound and stored as the tag
        // so a later reuse can fetch it back.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_popular_cities,
                    parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A recycled view carries the holder set when it was first inflated; the cast assumes
            // every convertView was produced by this method.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textViewCityName.setText(cities.get(position).getTitle());

        // When the URL is empty or null, a recycled cell's pending load is cancelled and the
        // launcher icon shows instead of an older icon.
        if (!"".equals(cities.get(position).getImage_url()) && cities.get(position).getImage_url() !=null){
            Picasso.with(context).load(cities.get(position).getImage_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.imageViewCityIcon);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.imageViewCityIcon);
            viewHolder.imageViewCityIcon.setImageResource(R.mipmap.ic_launcher);
        }

        viewHolder.linearLayoutOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DoctorsActivity.class);
                // The title is saved before startActivity, so the preference already holds this
                // city when DoctorsActivity starts; position is final, so the handler reads the
                // item the cell showed when it was bound.
                AppPreferences.saveLocationName(context, cities.get(position).getTitle());
                // The search term is empty here, unlike the specialization grid, which sends the
                // title.
                intent.putExtra("search_term", "");
                activity.startActivity(intent);
            }
        });

        return view;
    }
}
