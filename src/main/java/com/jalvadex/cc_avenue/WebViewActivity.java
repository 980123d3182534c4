/*
 * Starts a payment in a WebView: onCreate RSA-encrypts the amount and currency from the intent
 * with the key it was given. It form-posts that, with the order, merchant and billing extras, to
 * the transaction URL and shows a progress dialog until a page finishes loading. Every navigation
 * is checked by openStatusIfDone; once the gateway lands on the redirect or cancel URL,
 * StatusActivity gets the order_status and this screen closes.
 */
package com.jalvadex.cc_avenue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvadex.R;
import com.jalvadex.cc_avenue.utility.ParamUtils;
import com.jalvadex.cc_avenue.utility.ProgressHelper;
import com.jalvadex.cc_avenue.utility.RsaEncryptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Posts the order put by CcAvenuePayment to the payment gateway and shows its pages; reaching the
 * redirect or cancel URL opens StatusActivity with the gateway's order_status.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Endpoint that receives the form body built in onCreate.
     */
    static final String TRANSACTION_URL = "http://gateway.example/transaction/initTrans";

    /**
     * Kept so openStatusIfDone can read the redirect and cancel URLs after onCreate.
     */
    Intent mainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mainIntent = getIntent();

        // The plain text is "amount=...&currency=...", e.g. "amount=500&currency=INR" for those
        // two extras.
        String encVal = RsaEncryptor.encryptRsa("amount=" + mainIntent.getStringExtra("amount")
                + "&currency=" + mainIntent.getStringExtra("currency"), mainIntent.getStringExtra("rsa_key"));

        final WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ProgressHelper.dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for a finishing URL stops the WebView from loading that page
                // itself.
                return openStatusIfDone(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Also checked when a page starts, so a finishing URL that never passes through
                // shouldOverrideUrlLoading still ends the flow; when both hooks fire for one URL,
                // isFinishing blocks the second start.
                openStatusIfDone(url);
            }
        });

        StringBuffer params = new StringBuffer();
        params.append(ParamUtils.appendParam("access_code", mainIntent.getStringExtra("access_code")));
        params.append(ParamUtils.appendParam("merchant_id", mainIntent.getStringExtra("merchant_id")));
        params.append(ParamUtils.appendParam("order_id", mainIntent.getStringExtra("order_id")));
        params.append(ParamUtils.appendParam("redirect_url", mainIntent.getStringExtra("redirect_url")));
        params.append(ParamUtils.appendParam("cancel_url", mainIntent.getStringExtra("cancel_url")));
        // The encrypted text is URL-encoded so any '+', '/', '=' or '&' in it cannot break the
        // form body.
        params.append(ParamUtils.appendParam("enc_val", urlEncode(encVal)));
        params.append(ParamUtils.appendParam("billing_name", mainIntent.getStringExtra("billing_name")));
        params.append(ParamUtils.appendParam("billing_country", mainIntent.getStringExtra("billing_country")));
        params.append(ParamUtils.appendParam("billing_tel", mainIntent.getStringExtra("billing_tel")));
        params.append(ParamUtils.appendParam("billing_email", mainIntent.getStringExtra("billing_email")));
        // appendParam ends every pair with "&"; the last one is dropped.
        String postParams = params.substring(0, params.length() - 1);

        ProgressHelper.showProgress(this, "Loading...");
        try {
            webView.postUrl(TRANSACTION_URL, postParams.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }

    private static String urlEncode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** The gateway ends on the redirect or cancel URL, with the result in "order_status". */
    private boolean openStatusIfDone(String url) {
        // A prefix match, so query strings appended to either URL still count.
        if (url.startsWith(mainIntent.getStringExtra("redirect_url")) || url.startsWith(mainIntent.getStringExtra("cancel_url"))) {
            if (!isFinishing()) {
                ProgressHelper.dismissProgress();
                Intent intent = new Intent(this, StatusActivity.class);
                // getQueryParameter gives null when order_status is absent, and StatusActivity
                // then gets a null extra.
                intent.putExtra("transStatus", Uri.parse(url).getQueryParameter("order_status"));
                startActivity(intent);
                finish();
            }
            return true;
        }
        return false;
    }
}
