/*
 * Binds a list of Best_doctors_data items into RecyclerView rows. onCreateViewHolder inflates the
 * best-doctor row through inflateHolder. onBindViewHolder casts the holder and fills its name,
 * description and image in bindHolder. Both the row and its booking button open the doctor's
 * details through AppUtils.openDoctorDetails with the item's id and title. The list is held by
 * reference, so the item count follows the caller's list.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalvadex.R;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.SquareImageView;
import com.jalvadex.models.Home.Best_doctors_data;

import java.util.ArrayList;

public class BestDoctorHomeRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Best_doctors_data> doctors;
    /**
     * Used both as the Picasso context and to open the details screen from a tap.
     */
    private Activity activity;

    public BestDoctorHomeRecyclerViewAdapter(Context applicationContext, ArrayList<Best_doctors_data> doctors, Activity activity) {
        context = applicationContext;
        this.doctors = doctors;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so a change to it shows once the adapter is notified.
        return doctors.size();
    }

    public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_item_best_doctor, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        bindHolder((MyViewHolder) holder, position);
    }

    public void bindHolder(MyViewHolder holder, int position) {
        // Declared final so the click listeners below capture this row's doctor; each bind
        // installs fresh listeners, replacing those left from the holder's previous row.
        final Best_doctors_data doctor = doctors.get(position);

        holder.textViewDoctorName.setText(doctor.getTitle());
        holder.textViewDoctorDescription.setText(doctor.getDescription());

        // Null or empty image URLs skip Picasso: a recycled holder's pending load is cancelled
        // and the launcher icon shows instead of its last image.
        if (doctor.getImage_url() != null && !doctor.getImage_url().isEmpty()) {
            // The launcher icon is shown while the image loads and again if the load fails.
            Picasso.with(activity).load(doctor.getImage_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.squareImageView);
        } else {
            Picasso.with(activity).cancelRequest(holder.squareImageView);
            holder.squareImageView.setImageResource(R.mipmap.ic_launcher);
        }

        holder.linearLayoutOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row and the Book Now button lead to the same details screen, using this
                // doctor's id and title.
                AppUtils.openDoctorDetails(activity,doctor.getId(), doctor.getTitle());
            }
        });

        holder.buttonBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openDoctorDetails(activity,doctor.getId(), doctor.getTitle());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Being static, the holder keeps no reference to the adapter; its views are bound in the
     * constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.squareImageView)
        SquareImageView squareImageView;
        @BindView(R.id.textViewDoctorName)
        TextView textViewDoctorName;
        @BindView(R.id.textViewDoctorDescription)
        TextView textViewDoctorDescription;
        @BindView(R.id.linearLayoutOuter)
        LinearLayout linearLayoutOuter;
        @BindView(R.id.buttonBookNow)
        Button buttonBookNow;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
