package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the YouTube Android Player API's service check: the service is there exactly when
 * the YouTube app (package com.google.android.youtube) is installed.
 */
public class YouTubeApiServiceUtil {

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        try {
            // Only installation is checked; the real API also reports an outdated or disabled
            // YouTube app.
            context.getPackageManager().getPackageInfo(YouTubeIntents.YOUTUBE_PACKAGE, 0);
            return YouTubeInitializationResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
