/*
 * Shows a list of lab tests in a RecyclerView, one row per Lab_test in the supplied list, which
 * the adapter reads but never changes. onCreateViewHolder inflates a row, and its MyViewHolder
 * looks up the row's views. onBindViewHolder then fills in the name, parameters, hospital name and
 * address, loads the hospital image, and chooses between a single price and a struck-through price
 * with an offer. Tapping the add button reports the test and its position to the
 * LabTestSelectListener; tapping the frame opens LabTestProfileActivity for that test.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.jalvadex.activities.LabTestProfileActivity;
import com.jalvadex.classes.SquareImageView;
import com.jalvadex.interfaces.LabTestSelectListener;
import com.jalvadex.models.LabTests.Lab_test;
import com.jalvadex.utils.CommonUtils;

import java.util.ArrayList;

public class LabTestsRecyclerViewAdapter extends RecyclerView.Adapter<LabTestsRecyclerViewAdapter.MyViewHolder> {

    /**
     * These adapter-level fields are the ones LabTestsRecyclerViewAdapter_ViewBinding fills and
     * clears; rows are populated through MyViewHolder's fields instead.
     */
    @BindView(R.id.textViewName) TextView textViewName;
    @BindView(R.id.textViewDescription) TextView textViewDescription;
    @BindView(R.id.textViewHospitalName) TextView textViewHospitalName;
    @BindView(R.id.textViewAddress) TextView textViewAddress;
    @BindView(R.id.textViewPrice) TextView textViewPrice;
    @BindView(R.id.textViewDiscountedPrice) TextView textViewDiscountedPrice;
    @BindView(R.id.textViewDiscountPercentage) TextView textViewDiscountPercentage;
    @BindView(R.id.buttonBookNow) Button buttonBookNow;
    @BindView(R.id.frameLayoutView) FrameLayout frameLayoutView;

    private ArrayList<Lab_test> labTests;
    private Context context;
    private Activity activity;
    private LabTestSelectListener listener;

    /**
     * Built once per adapter from the activity's assets, using asset paths held in string
     * resources.
     */
    Typeface fontMedium, fontLight, fontBold;

    public LabTestsRecyclerViewAdapter(Context context, ArrayList<Lab_test> labTests, Activity activity, LabTestSelectListener listener) {
        this.context = context;
        this.labTests = labTests;
        this.activity = activity;
        this.listener = listener;

        fontMedium = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.font_medium));
        fontLight = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.font_light));
        fontBold = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.font_bold));
    }

    @Override
    public int getItemCount() {
        return labTests.size();
    }

    /**
     * Inflates using the parent for layout parameters but without attaching, since RecyclerView
     * attaches rows itself.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_lab_test, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        // position must lie within labTests. The list is read at bind time, so changes to it only
        // show once the adapter is notified and the row rebinds.
        final Lab_test labTest = labTests.get(position);

        holder.textViewName.setText(labTest.getName());
        holder.textViewDescription.setText(labTest.getParameters());
        holder.textViewHospitalName.setText(labTest.getH_name());
        holder.textViewAddress.setText(labTest.getH_address());

        // The listener receives the position captured at this bind, not whatever position the row
        // holds later.
        holder.buttonAddTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLabTestSelected(labTest, position);
            }
        });

        //LabTests profile
        holder.frameLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen receives the test's name and id under the keys test_name and
                // test_id.
                Intent intent = new Intent(activity, LabTestProfileActivity.class);
                intent.putExtra("test_name",labTest.getName());
                intent.putExtra("test_id",labTest.getId());
                activity.startActivity(intent);

            }
        });

        // Only a non-empty URL is loaded; otherwise a recycled row's pending load is cancelled and
        // the launcher icon replaces what it showed last.
        if(labTest.getH_image_url()!=null&&!labTest.getH_image_url().isEmpty()){
            Picasso.with(activity).load(labTest.getH_image_url())
                    .placeholder(R.mipmap.ic_launcher)
                    .error (R.mipmap.ic_launcher)
                    .into(holder.squareImageView);
        } else {
            Picasso.with(activity).cancelRequest(holder.squareImageView);
            holder.squareImageView.setImageResource(R.mipmap.ic_launcher);
        }

       // offer_price must be non-null, and the string "0" means there is no offer. Example: price
       // 500 with offer 0 shows only the symbol and 500 in textViewDiscountedPrice. Price 500 with
       // offer 400 and discount 20% shows 500 struck through, then 400, then SAVE 20%.
       if(labTest.getOffer_price().equalsIgnoreCase("0")){
           holder.textViewPrice.setVisibility(View.GONE);
           holder.textViewDiscountedPrice.setText(context.getString(R.string.rs_symbol)+" "+labTest.getPrice());
           holder.textViewDiscountPercentage.setVisibility(View.GONE);
       } else {

           // Visibility is set back explicitly because a recycled row may have had these views
           // hidden by the no-offer branch.
           holder.textViewPrice.setVisibility(View.VISIBLE);
           holder.textViewPrice.setText(context.getString(R.string.rs_symbol)+" "+labTest.getPrice());
           CommonUtils.strikeThrough(holder.textViewPrice);
           holder.textViewDiscountedPrice.setVisibility(View.VISIBLE);
           holder.textViewDiscountedPrice.setText(context.getString(R.string.rs_symbol)+" "+labTest.getOffer_price());
           holder.textViewDiscountPercentage.setVisibility(View.VISIBLE);
           holder.textViewDiscountPercentage.setText("SAVE "+labTest.getDiscount());
       }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearLayoutOuter) LinearLayout linearLayoutOuter;
        @BindView(R.id.squareImageView) SquareImageView squareImageView;
        @BindView(R.id.textViewName) TextView textViewName;
        @BindView(R.id.textViewDescription) TextView textViewDescription;
        @BindView(R.id.textViewHospitalName) TextView textViewHospitalName;
        @BindView(R.id.textViewAddress) TextView textViewAddress;
        @BindView(R.id.textViewPrice) TextView textViewPrice;
        @BindView(R.id.textViewDiscountedPrice) TextView textViewDiscountedPrice;
        @BindView(R.id.textViewDiscountPercentage) TextView textViewDiscountPercentage;
        @BindView(R.id.buttonAddTest) Button buttonAddTest;
        @BindView(R.id.frameLayoutView)  FrameLayout frameLayoutView;



        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // LabTestsRecyclerViewAdapter$MyViewHolder_ViewBinding; this must happen before
            // bindItem touches any of them.
            ButterKnife.bind(this, view);
        }
    }
}
