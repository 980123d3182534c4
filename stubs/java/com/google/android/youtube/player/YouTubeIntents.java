package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Stand-in for the YouTube Android Player API's intent helpers. The intents are ACTION_VIEW of a
 * YouTube watch URL for the YouTube app's package, resolved through the PackageManager.
 */
public class YouTubeIntents {

    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    /** Installed when the package is known or a watch URL resolves to an activity of it. */
    public static boolean isYouTubeInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ResolveInfo info = pm.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WATCH_URL)), 0);
            return info != null && info.activityInfo != null && YOUTUBE_PACKAGE.equals(info.activityInfo.packageName);
        }
    }

    public static boolean canResolvePlayVideoIntent(Context context) {
        return context.getPackageManager().resolveActivity(createPlayVideoIntent(context, ""), 0) != null;
    }

    public static Intent createPlayVideoIntent(Context context, String videoId) {
        return watchIntent(videoId);
    }

    static Intent watchIntent(String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WATCH_URL + videoId));
        intent.setPackage(YOUTUBE_PACKAGE);
        return intent;
    }
}
