/*
 * Supplies grid cells for top specializations through an ArrayAdapter. getView reuses a recycled
 * cell's tagged ViewHolder or inflates a fresh cell and tags it, then sets the title and image and
 * a tap handler. A tap opens DoctorsActivity with the specialization's title as its search term,
 * and nothing is written to preferences. Items are read by position from the list given to the
 * constructor, which is also handed to the superclass.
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
import com.jalvadex.classes.SquareImageView;
import com.jalvadex.models.Home.Top_specialization_data;

import java.util.ArrayList;

public class ExpandableGridHomeTopSpecializationAdapter extends ArrayAdapter<Top_specialization_data> {

    /**
     * Holds whichever cell's holder was last set by getView; the tap handler does not use it.
     */
    ViewHolder viewHolder = null;
    Activity activity;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Top_specialization_data> specializations;

    public ExpandableGridHomeTopSpecializationAdapter(Context context, int textViewResourceId, ArrayList<Top_specialization_data> objects, Activity activity) {
        // textViewResourceId is passed only to the superclass, because getView inflates
        // list_item_specialization itself.
        super(context, textViewResourceId, objects);

        this.context = context;
        this.specializations = objects;
        this.activity = activity;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class ViewHolder {
        @BindView(R.id.squareImageView)
        SquareImageView squareImageView;
        @BindView(R.id.textViewSpecializationName)
        TextView textViewSpecializationName;
        @BindView(R.id.linearLayoutOuter)
        LinearLayout linearLayoutOuter;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // The holder is stored in the view's tag, so a recycled cell skips the view lookups on its
        // next use.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_specialization,
                    parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // The cast assumes the recycled view was tagged by this method when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The title is read again by position in the tap handler rather than captured as a string
        // here.
        viewHolder.textViewSpecializationName.setText(specializations.get(position).getTitle());

        // With a null or empty URL a reused cell's pending load is cancelled and the launcher
        // icon replaces its old picture.
        if (!"".equals(specializations.get(position).getImage_url()) && specializations.get(position).getImage_url() !=null){
            Picasso.with(context).load(specializations.get(position).getImage_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.squareImageView);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.squareImageView);
            viewHolder.squareImageView.setImageResource(R.mipmap.ic_launcher);
        }

        viewHolder.linearLayoutOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DoctorsActivity.class);
                // The title becomes the search term, so for example a cell titled "Dentist" starts
                // DoctorsActivity with search_term "Dentist".
                intent.putExtra("search_term", specializations.get(position).getTitle());
                activity.startActivity(intent);
            }
        });

        return view;
    }
}
