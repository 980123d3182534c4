package com.jalvadex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.adapters.CartsRecyclerViewAdapter;
import com.jalvadex.api.LabTestApi;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.CartLabTestData.Lab_test;
import com.jalvadex.models.LocalSavedCart;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The locally saved cart, detailed by the server; proceed goes on to booking (or sign-in first).
 */
public class CartActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewEmptyCart)
    TextView textViewEmptyCart;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.buttonProceed)
    Button buttonProceed;

    Context appContext;
    CartsRecyclerViewAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        appContext = getApplicationContext();
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Cart");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openBookTest(CartActivity.this);
            }
        });

        final ArrayList<LocalSavedCart> cartItems = AppPreferences.getCart(appContext);
        if (cartItems.isEmpty()) {
            showEmptyCart();
        } else {
            loadCart(cartItems);
        }
    }

    private void loadCart(final ArrayList<LocalSavedCart> cartItems) {
        LabTestApi.getCartInfo(cartItems, this, new ResultCallback<ArrayList<Lab_test>, String>() {
            @Override
            public void onSuccess(ArrayList<Lab_test> labTests) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                adapter = new CartsRecyclerViewAdapter(getApplicationContext(), labTests, cartItems);
                // The adapter removes rows itself; the screen says so once the last one is gone.
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (adapter.getItemCount() == 0) showEmptyCart();
                    }
                });
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showEmptyCart() {
        linearLayoutProgressBar.setVisibility(View.GONE);
        textViewEmptyCart.setVisibility(View.VISIBLE);
        buttonProceed.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Opened straight after sign-in: Back goes to the home screen, as on the doctor profile.
        if (getIntent().hasExtra("direct_from_login")) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
