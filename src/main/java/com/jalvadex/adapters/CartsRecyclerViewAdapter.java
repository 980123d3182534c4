/*
 * Shows the lab tests in a cart as RecyclerView rows and lets the user change quantities or remove
 * items. Two lists run in parallel: labTests supplies each row's text, image and prices, and
 * cartItems, at the same index, holds the quantity that is edited. Each change passes the whole
 * cartItems list to AppPreferences.saveCart, then notifyDataSetChanged re-binds every row. The row
 * count comes from labTests, so cartItems needs at least as many entries.
 */
package com.jalvadex.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalvadex.R;
import com.jalvadex.utils.CommonUtils;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.SquareImageView;
import com.jalvadex.models.CartLabTestData.Lab_test;
import com.jalvadex.models.LocalSavedCart;

import java.util.ArrayList;

public class CartsRecyclerViewAdapter extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<Lab_test> labTests;
  /**
   * Entry i describes the same product as labTests entry i; quantities are held as strings and
   * parsed on every change.
   */
  ArrayList<LocalSavedCart> cartItems;

  public CartsRecyclerViewAdapter(Context applicationContext, ArrayList<Lab_test> labTests, ArrayList<LocalSavedCart> cartItems) {
    context = applicationContext;
    this.labTests = labTests;
    this.cartItems = cartItems;
  }

  @Override
  public int getItemCount() {
    return labTests.size();
  }

  public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_view_item_lab_cart_item, parent, false);
    return new MyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((MyViewHolder) holder, position);
  }

  /**
   * Each bind replaces the holder's listeners, so the quantity arrows act on the position passed
   * to this call.
   */
  public void bindHolder(final MyViewHolder holder, int position) {
    final Lab_test labTest = labTests.get(position);

    holder.textViewName.setText(labTest.getTitle());
    holder.textViewHospitalName.setText(labTest.getHospital_name());
    holder.textViewAddress.setText(labTest.getAddress());
    holder.textViewDescription.setText(labTest.getDescription());
    // The quantity comes from cartItems at the same position, not from the lab test.
    holder.textViewQuantity.setText(cartItems.get(position).getProduct_quantity());

    if (labTest.getImage_url() != null && !labTest.getImage_url().isEmpty()) {
      Picasso.with(context).load(labTest.getImage_url()).fit().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.squareImageView);
    } else {
      Picasso.with(context).cancelRequest(holder.squareImageView);
      holder.squareImageView.setImageResource(R.mipmap.ic_launcher);
    }

    // An offer price of "0" means there is no discount, so only the regular price shows, placed in
    // the discounted-price view. Otherwise, with price 500 and offer 400, 500 appears struck
    // through and 400 as the price to pay.
    if (labTest.getOffer_price().equalsIgnoreCase("0")) {
      holder.textViewPrice.setVisibility(View.GONE);
      holder.textViewDiscountedPrice.setText(context.getString(R.string.rs_symbol) + " " + labTest.getPrice());
    } else {
      // Visibility is reset because a recycled holder may have hidden this view for an earlier row
      // without an offer.
      holder.textViewPrice.setVisibility(View.VISIBLE);
      holder.textViewPrice.setText(context.getString(R.string.rs_symbol) + " " + labTest.getPrice());
      CommonUtils.strikeThrough(holder.textViewPrice);
      holder.textViewDiscountedPrice.setText(context.getString(R.string.rs_symbol) + " " + labTest.getOffer_price());
    }

    holder.imageViewIncreaseQuantity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Parses the stored string, adds one and stores the result back as a string, so "2"
        // becomes "3". Saving before notifying means the saved cart already matches the rows that
        // are re-bound.
        cartItems.get(position).setProduct_quantity(Integer.toString(Integer.parseInt(cartItems.get(position).getProduct_quantity()) + 1));
        AppPreferences.saveCart(context,cartItems);
        notifyDataSetChanged();
      }
    });

    holder.imageViewDecreaseQuantity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // reduce quantity
        if (Integer.parseInt(cartItems.get(position).getProduct_quantity()) > 1) {
          cartItems.get(position).setProduct_quantity(Integer.toString(Integer.parseInt(cartItems.get(position).getProduct_quantity()) - 1));
          AppPreferences.saveCart(context,cartItems);
          notifyDataSetChanged();
        } else {
          Toast.makeText(context,"Quantity cannot be less than 1", Toast.LENGTH_SHORT).show();
        }
      }
    });

    holder.buttonRemove.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Removing from both lists at the same index keeps them aligned, and the cart is saved
        // before the UI refreshes. The row's index is read at the tap; a second tap before the
        // list re-binds finds none and does nothing.
        int index = holder.getAdapterPosition();
        if (index == RecyclerView.NO_POSITION) {
          return;
        }
        cartItems.remove(index);
        AppPreferences.saveCart(context,cartItems);

        labTests.remove(index);
        notifyDataSetChanged();
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateHolder(parent, viewType);
  }

  /**
   * Its views are bound from the row view in the constructor through ButterKnife.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.textViewDiscountedPrice)
    TextView textViewDiscountedPrice;
    @BindView(R.id.buttonRemove)
    Button buttonRemove;
    @BindView(R.id.imageViewDecreaseQuantity)
    ImageView imageViewDecreaseQuantity;
    @BindView(R.id.imageViewIncreaseQuantity)
    ImageView imageViewIncreaseQuantity;
    @BindView(R.id.textViewQuantity)
    TextView textViewQuantity;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
