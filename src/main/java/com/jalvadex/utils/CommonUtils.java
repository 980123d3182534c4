package com.jalvadex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers the screens share: dates ("dd-MM-yyyy"), spinners, progress dialog, email check,
 * strike-through, store/share/phone intents and YouTube video ids.
 */
public class CommonUtils {

    /**
     * Locale.US is passed everywhere here so the text does not follow the device locale.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    // youtube.com/watch?v=ID, youtu.be/ID, youtube.com/embed/ID
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtube\\.com/watch\\?(?:.*&)?v=|youtu\\.be/|youtube\\.com/embed/)([A-Za-z0-9_-]+)");

    /** A non-cancelable dialog with a spinning ProgressBar; not shown yet. */
    public static Dialog createProgressDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature has to come before setContentView; called after it, Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back does not dismiss it, so the caller must always call dismiss().
        dialog.setCancelable(false);
        return dialog;
    }

    /** "d/M/yyyy" (e.g. "5/3/2024") to "dd-MM-yyyy" ("05-03-2024"). */
    public static String formatDate(String date) {
        // A date that is not "d/M/yyyy" throws IllegalArgumentException from parse().
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(parse(date, "d/M/yyyy"));
    }

    /** Today as "dd-MM-yyyy". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** "dd-MM-yyyy" to a Date; an unreadable date throws IllegalArgumentException. */
    public static Date parseDate(String date) {
        return parse(date, DATE_FORMAT);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static boolean isValidEmail(String email) {
        // Null gives false instead of throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void strikeThrough(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setSpinnerItems(Activity activity, ArrayList<String> items, Spinner spinner, int selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
    }

    /** Shows the error on the spinner's selected row, if it has one. */
    public static void showSpinnerError(Spinner spinner, String error) {
        View selected = spinner.getSelectedView();
        // getSelectedView() is null with no items or before layout; the instanceof check covers
        // null and rows that are not text views.
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
        }
    }

    /** Opens this app's store page: the market app, or else the web page. */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context.
            context.startActivity(newTask(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))));
        } catch (ActivityNotFoundException e) {
            context.startActivity(newTask(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName))));
        }
    }

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
        // The chooser shows every time, even when the user has a default share target.
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }

    public static void callPhone(Activity activity, String number) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } catch (SecurityException e) {
            // CALL_PHONE not granted at run time: let the user place the call from the dialer.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    /** The video id of a YouTube watch, youtu.be or embed URL; null for anything else. */
    public static String extractVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static Intent newTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static Date parse(String date, String format) {
        SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
        // Strict: "31/2/2024" throws instead of rolling over into March. Text after a valid date
        // is still accepted, because parse(String) need not consume the whole input.
        parser.setLenient(false);
        try {
            return parser.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date: " + date, e);
        }
    }
}
