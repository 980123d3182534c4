/*
 * Binds the four views of a video row holder by id from the row view: container, thumbnail,
 * overlay and play button. unbind nulls them again so the holder drops those references. A lookup
 * fails with an exception when an id is missing or the view has another type.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jalvadex.R;

public class YouTubeVideosHomeRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YouTubeVideosHomeRecyclerViewAdapter.MyViewHolder target;

  public YouTubeVideosHomeRecyclerViewAdapter$MyViewHolder_ViewBinding(YouTubeVideosHomeRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.parent_relativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_relativeLayout, "field 'parent_relativeLayout'", RelativeLayout.class);
    target.youtube_thumbnail = Utils.findRequiredViewAsType(source, R.id.youtube_thumbnail, "field 'youtube_thumbnail'", YouTubeThumbnailView.class);
    target.relativeLayout_over_youtube_thumbnail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_over_youtube_thumbnail, "field 'relativeLayout_over_youtube_thumbnail'", RelativeLayout.class);
    target.btnYoutube_player = Utils.findRequiredViewAsType(source, R.id.btnYoutube_player, "field 'btnYoutube_player'", ImageView.class);
  }

  @Override
  public void unbind() {
    YouTubeVideosHomeRecyclerViewAdapter.MyViewHolder target = this.target;
    // After the first unbind the target is null, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_relativeLayout = null;
    target.youtube_thumbnail = null;
    target.relativeLayout_over_youtube_thumbnail = null;
    target.btnYoutube_player = null;
  }
}
