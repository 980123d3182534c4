package com.google.android.youtube.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the YouTube Android Player API's thumbnail loader: setVideo fetches
 * http://img.youtube.com/vi/<id>/0.jpg on a background thread, then on the main thread sets it on
 * the view and calls onThumbnailLoaded (or onThumbnailError).
 */
public class YouTubeThumbnailLoader {

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    public enum ErrorReason {
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** Frees the loader; a thumbnail still on its way is dropped. */
    public void release() {
        // Only sets a flag, so setVideo still runs afterwards and its result is dropped in
        // deliver; the YouTube API's loader throws IllegalStateException when used after release.
        released = true;
    }

    public void setVideo(final String videoId) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                ErrorReason error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection)
                            new URL("http://img.youtube.com/vi/" + videoId + "/0.jpg").openConnection();
                    try {
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            error = ErrorReason.NETWORK_ERROR;
                        } else {
                            InputStream in = connection.getInputStream();
                            bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            if (bitmap == null) {
                                error = ErrorReason.INTERNAL_ERROR;
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    error = ErrorReason.NETWORK_ERROR;
                }
                final Bitmap loaded = bitmap;
                final ErrorReason reason = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(videoId, loaded, reason);
                    }
                });
            }
        }).start();
    }

    private void deliver(String videoId, Bitmap bitmap, ErrorReason error) {
        if (released || view.loader != this) {
            return;
        }
        if (error == null) {
            view.setImageBitmap(bitmap);
        }
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onThumbnailLoaded(view, videoId);
        } else {
            listener.onThumbnailError(view, error);
        }
    }
}
