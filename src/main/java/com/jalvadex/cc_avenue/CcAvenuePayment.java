/*
 * Validates a payment amount and launches WebViewActivity with the order, key, URL and billing
 * details packed as intent extras, or shows a short toast when a required value is blank. The
 * access code, merchant id and currency are fixed non-empty literals, so in practice only the
 * amount decides which branch runs.
 */
package com.jalvadex.cc_avenue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jalvadex.cc_avenue.utility.ParamUtils;

public class CcAvenuePayment {

    public static void startPayment(Activity activity,
                                    String amount,
                                    String orderId,
                                    String rsaKey,
                                    String redirectUrl,
                                    String cancelUrl,
                                    String rsaKeyUrl,
                                    String billingName,
                                    String billingTel,
                                    String billingEmail) {

        // Each value goes through nullToEmpty and then trim, so a null or whitespace-only argument
        // becomes "" and fails the check below. For example, an amount of "  " trims to "" and
        // leads to the toast.
        String accessCode = ParamUtils.nullToEmpty("YOUR_ACCESS_CODE").toString().trim();
        String merchantId = ParamUtils.nullToEmpty("YOUR_MERCHANT_ID").toString().trim();
        String currency = ParamUtils.nullToEmpty("INR").toString().trim();
        String trimmedAmount = ParamUtils.nullToEmpty(amount).toString().trim();

        // Only these four values are required; the order id, URLs and billing fields may be empty
        // and are still sent.
        if (!(accessCode.equals("") || merchantId.equals("") || currency.equals("") || trimmedAmount.equals(""))) {
            Intent intent = new Intent(activity, WebViewActivity.class);

            intent.putExtra("access_code", ParamUtils.nullToEmpty("YOUR_ACCESS_CODE").toString().trim());
            intent.putExtra("merchant_id", ParamUtils.nullToEmpty("YOUR_MERCHANT_ID").toString().trim());
            intent.putExtra("order_id", ParamUtils.nullToEmpty(orderId).toString().trim());
            intent.putExtra("currency", ParamUtils.nullToEmpty("INR").toString().trim());
            intent.putExtra("amount", ParamUtils.nullToEmpty(amount).toString().trim());

            intent.putExtra("redirect_url", ParamUtils.nullToEmpty(redirectUrl).toString().trim());
            intent.putExtra("cancel_url", ParamUtils.nullToEmpty(cancelUrl).toString().trim());
            intent.putExtra("rsa_key_url", ParamUtils.nullToEmpty(rsaKeyUrl).toString().trim());
            // The RSA key is passed exactly as given, with no null conversion or trimming, unlike
            // the other extras.
            intent.putExtra("rsa_key", rsaKey);

            intent.putExtra("billing_name", ParamUtils.nullToEmpty(billingName).toString().trim());
            intent.putExtra("billing_country", "India");
            intent.putExtra("billing_tel", ParamUtils.nullToEmpty(billingTel).toString().trim());
            intent.putExtra("billing_email", ParamUtils.nullToEmpty(billingEmail).toString().trim());

            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "All parameters are mandatory.", Toast.LENGTH_SHORT).show();
        }
    }

}
