/*
 * Shows a remote page inside this screen's WebView. onCreate reads the target URL and title from
 * the launching Intent's "url" and "page_title" extras, sets up the toolbar with a back arrow and
 * that title, then asks RequestApi for the page body. On success the callback hides the progress
 * layout and passes the HTML string to loadHtml, which renders it in the WebView. On failure the
 * error text appears as a short toast. The toolbar's home button closes the activity.
 */
package com.jalvadex.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.api.RequestApi;
import com.jalvadex.interfaces.ResultCallback;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebViewPagesActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;

    /**
     * Replaced in onCreate by the Intent extras; getStringExtra yields null when an extra is
     * absent, so the empty defaults do not survive a missing key.
     */
    String url = "";
    String pageTitle = "";

    private Context appContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_pages);

        appContext = getApplicationContext();

        // Binding has to follow setContentView so the toolbar, web view and progress layout exist
        // when their fields are looked up; the toolbar is used right after.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("page_title");

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        setSupportActionBar(toolbar);
        // The Up affordance uses the custom arrow set above, and taps on it reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(pageTitle);

        // Create request for getting content page
        fetchPage(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added; returning true keeps the options menu enabled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's back arrow reports android.R.id.home, and it simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void fetchPage(String url) {
        // Only the success path hides the progress layout; the error path just shows the message
        // as a toast.
        RequestApi.getRequest(url, this, new ResultCallback<String, String>() {
            @Override
            public void onSuccess(String page) {

                showPage(page);
            }

            @Override
            public void onError(String error) {
                showError(error);
            }

            public void showPage(String page) {
                linearLayoutProgressBar.setVisibility(View.GONE);

                loadHtml(page);
            }

            public void showError(String error) {
                Toast.makeText(appContext,error,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadHtml(String page) {
        // The page is passed as a string with its charset named in the MIME type; a null encoding
        // means the data is not treated as base64.
        webView.loadData(page, "text/html; charset=UTF-8", null);

        // The client and the settings below are applied on every load, after loadData has been
        // called.
        PageViewClient pageViewClient = new PageViewClient();
        webView.setWebViewClient(pageViewClient);

        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and the database API are switched on for the fetched page's
        // scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * Keeps link navigation inside this WebView.
     */
    private class PageViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load a clicked link itself rather than handing it
            // to another app.
            return false;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }
}
