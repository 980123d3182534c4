/*
 * Keeps one non-cancellable progress dialog in a static field shared by all callers, so one screen
 * can show it and another can dismiss it.
 */
package com.jalvadex.cc_avenue.utility;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHelper {
    static ProgressDialog progressDialog;

    public static void showProgress(Context context, String message){

        // A dialog is built only when none is showing, so repeated calls keep the first message.
        if(progressDialog==null || !progressDialog.isShowing()){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void dismissProgress(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

}
