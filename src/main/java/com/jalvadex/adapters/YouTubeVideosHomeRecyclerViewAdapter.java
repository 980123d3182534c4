/*
 * Shows a list of YouTube videos in a RecyclerView, one row per Video_data. Each bind extracts a
 * video id from the item's URL and initializes the row's YouTubeThumbnailView. Once a loader is
 * ready, it is pointed at that id, and the thumbnail and its overlay become visible only when the
 * thumbnail actually loads. Tapping the play button opens the video in the standalone player when
 * the YouTube API service is available, or hands it to the YouTube app otherwise. The holder keeps
 * the current loader so the next initialization can release it.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jalvadex.R;
import com.jalvadex.models.Home.Video_data;
import com.jalvadex.utils.CommonUtils;

import java.util.ArrayList;

public class YouTubeVideosHomeRecyclerViewAdapter extends RecyclerView.Adapter<YouTubeVideosHomeRecyclerViewAdapter.MyViewHolder> {

    private ArrayList<Video_data> videos;
    private Context context;
    private Activity activity;

    String[] videoIds = new String[]{
            "P3mAtvs5Elc","nCgQDjiotG0","P3mAtvs5Elc"
    };

    public YouTubeVideosHomeRecyclerViewAdapter(Context context, ArrayList<Video_data> videos, Activity activity) {
        this.context = context;
        this.videos = videos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Inflates with attachToRoot false so the parent supplies layout parameters and RecyclerView
     * attaches the row itself.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_you_tube_video, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * viewType is ignored; every row uses one layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void bindItem(final MyViewHolder holder, final int position) {

        // The id is computed once per bind and captured by both the loader callback and the click
        // handler, so each acts on this row's current video.
        final String videoId = CommonUtils.extractVideoId(videos.get(position).getVideo_url());

        final YouTubeThumbnailLoader.OnThumbnailLoadedListener listener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {

            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
                // Only a successful load reveals the thumbnail and overlay. onThumbnailError and
                // onInitializationFailure change nothing, so the row keeps whatever visibility it
                // already had.
                view.setVisibility(View.VISIBLE);
                holder.relativeLayout_over_youtube_thumbnail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onThumbnailError(YouTubeThumbnailView view,
                                        YouTubeThumbnailLoader.ErrorReason errorReason) {
            }
        };

        // Initialization runs again on each bind, including for recycled rows; the row's previous
        // loader is released when the new one arrives.
        holder.youtube_thumbnail.initialize(
                "YOUR_YOUTUBE_API_KEY",
                new YouTubeThumbnailView.OnInitializedListener() {

                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView view,
                                                        YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        if (holder.thumbnailLoader != null) {
                            holder.thumbnailLoader.release();
                        }
                        holder.thumbnailLoader = youTubeThumbnailLoader;
                        // setVideo starts loading the thumbnail for this bind's id, and the result
                        // is reported through listener.
                        youTubeThumbnailLoader
                                .setVideo(videoId);
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(listener);
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView view,
                                                    YouTubeInitializationResult result) {
                    }
                });

        holder.btnYoutube_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the YouTube app is missing. With the app present, the
                // standalone player is used if the API service reports SUCCESS. Otherwise the
                // video goes to a play intent only if one can be resolved, and if not, the tap is
                // ignored.
                if (YouTubeIntents.isYouTubeInstalled(activity)) {
                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(activity) == YouTubeInitializationResult.SUCCESS) {
                        activity.startActivity(YouTubeStandalonePlayer.createVideoIntent(activity,
                                "YOUR_YOUTUBE_API_KEY", videoId));
                    } else if (YouTubeIntents.canResolvePlayVideoIntent(activity)) {
                        activity.startActivity(YouTubeIntents.createPlayVideoIntent(activity, videoId));
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        bindItem(holder, position);

    }

    /**
     * Holds the container, thumbnail, overlay and play button for one video row, and the
     * thumbnail's current loader.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent_relativeLayout)   RelativeLayout parent_relativeLayout;
        @BindView(R.id.youtube_thumbnail)       YouTubeThumbnailView youtube_thumbnail;
        @BindView(R.id.relativeLayout_over_youtube_thumbnail) RelativeLayout relativeLayout_over_youtube_thumbnail;
        @BindView(R.id.btnYoutube_player)       ImageView btnYoutube_player;
        /**
         * Null until the first successful initialization on this holder; each later success
         * releases the old loader and replaces it.
         */
        YouTubeThumbnailLoader thumbnailLoader;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
