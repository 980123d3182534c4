package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the YouTube Android Player API's thumbnail view: an ImageView whose initialize()
 * hands a YouTubeThumbnailLoader that fetches the video's thumbnail into it.
 */
public class YouTubeThumbnailView extends ImageView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    // The latest loader; results of older ones (recycled rows) are dropped.
    YouTubeThumbnailLoader loader;

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // This always succeeds at once and ignores developerKey; the real view connects to the
        // YouTube service and may report failure.
        loader = new YouTubeThumbnailLoader(this);
        listener.onInitializationSuccess(this, loader);
    }
}
