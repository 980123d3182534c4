package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the YouTube Android Player API's standalone player: the intent opens the video in
 * the YouTube app.
 */
public class YouTubeStandalonePlayer {

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        // developerKey is ignored; the real intent carries it to the YouTube app.
        return YouTubeIntents.watchIntent(videoId);
    }
}
