/*
 * Feeds a list of doctor records into a RecyclerView. onCreateViewHolder hands off to
 * createHolder, which inflates one row layout and wraps it in MyViewHolder; onBindViewHolder casts
 * the holder back and hands off to bindDoctor, which copies one record into the row, loads its
 * photo with Picasso and wires two tap handlers. The list passed in is kept as given and read on
 * every count and bind, so later changes show only once rows are rebound. There is a single view
 * type, so the cast in onBindViewHolder holds for every holder this adapter creates.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalvadex.R;
import com.jalvadex.activities.DoctorProfileActivity;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.SquareImageView;
import com.jalvadex.models.DoctorsData.Doctors_data;

import java.util.ArrayList;

public class DoctorsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These adapter-level fields are filled only through DoctorsRecyclerViewAdapter_ViewBinding;
     * bindDoctor writes to the holder's fields instead.
     */
    @BindView(R.id.buttonBookNow)
    Button buttonBookNow;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.textViewDiscountPercentage)
    TextView textViewDiscountPercentage;
    @BindView(R.id.textViewDiscountedPrice)
    TextView textViewDiscountedPrice;
    @BindView(R.id.textViewHospitalName)
    TextView textViewHospitalName;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    /**
     * context is used only to read a string resource, while activity scopes the Picasso requests
     * and starts the screens opened by taps.
     */
    private Activity activity;
    private Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and bindDoctor index it directly, so
     * every bound position must be within its size.
     */
    private ArrayList<Doctors_data> doctors;

    public DoctorsRecyclerViewAdapter(Context context, ArrayList<Doctors_data> doctors, Activity activity) {
        this.context = context;
        this.doctors = doctors;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return doctors.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayoutOuter)
        LinearLayout linearLayoutOuter;
        @BindView(R.id.squareImageView)
        SquareImageView squareImageView;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewDescription)
        TextView textViewDescription;
        @BindView(R.id.textViewHospitalName)
        TextView textViewHospitalName;
        @BindView(R.id.textViewAddress)
        TextView textViewAddress;
        @BindView(R.id.textViewPrice)
        TextView textViewPrice;
        @BindView(R.id.textViewPin)
        TextView textViewPin;
        @BindView(R.id.buttonBookOPD)
        Button buttonBookOPD;
        @BindView(R.id.frameLayoutView)
        FrameLayout frameLayoutView;

        public MyViewHolder(View view) {
            super(view);
            // Binding in the constructor means each holder looks up its views once, when its row
            // is created, and reuses them on every later bind.
            ButterKnife.bind(this, view);
        }
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but with false, so RecyclerView attaches the
        // row rather than the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_doctor, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDoctor((MyViewHolder) holder, position);
    }

    public void bindDoctor(MyViewHolder holder, int position) {

        // Declared final so the listeners below capture this record; each bind installs new
        // listeners, which replace those left from the row's previous record.
        final Doctors_data doctor = doctors.get(position);

        holder.textViewName.setText(doctor.getD_name());
        holder.textViewDescription.setText(doctor.getEducation());
        holder.textViewHospitalName.setText(doctor.getH_name());
        holder.textViewAddress.setText(doctor.getH_address());
        // The price follows the rs_symbol string and one space, so a price of 500 shows as that
        // symbol, a space and 500.
        holder.textViewPrice.setText(context.getString(R.string.rs_symbol) + " " + doctor.getPrice());
        // A practice number of 1234 is shown as "[PN: 1234]".
        holder.textViewPin.setText("[PN: " + doctor.getPractice_no() + "]");

        holder.buttonBookOPD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button passes the id and name to AppUtils.openDoctorDetails, while the frame
                // tap below builds its own intent.
                AppUtils.openDoctorDetails(activity, doctor.getD_id(),doctor.getD_name());
            }
        });

        holder.frameLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras doctor_name and doctor_id are keyed by plain strings, so the
                // receiving screen must read these exact keys.
                Intent intent = new Intent(activity, DoctorProfileActivity.class);
                intent.putExtra("doctor_name",doctor.getD_name());
                intent.putExtra("doctor_id",doctor.getD_id());
                activity.startActivity(intent);
            }
        });

        // The image loads only when the URL is non-null and non-empty; otherwise a recycled
        // holder's pending load is cancelled and the launcher icon replaces the previous row's
        // image.
        if (!"".equals(doctor.getD_image_url()) && doctor.getD_image_url() != null) {
            Picasso.with(activity).load(doctor.getD_image_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.squareImageView);
        } else {
            Picasso.with(activity).cancelRequest(holder.squareImageView);
            holder.squareImageView.setImageResource(R.mipmap.ic_launcher);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType goes through unused, since createHolder always inflates the same layout.
        return createHolder(viewGroup, viewType);
    }
}
