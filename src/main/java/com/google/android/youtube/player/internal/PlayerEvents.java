/*
 * Declares player callbacks: start and stop notifications, a nested listener for an action or its
 * cancellation, and one receiving the initialization result.
 */
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubeInitializationResult;

public interface PlayerEvents
{
  public abstract void onStart();

  public abstract void onStop();

  public interface ActionListener
  {
    public abstract void onAction();

    public abstract void onCancel();
  }

  public interface InitializedListener
  {
    public abstract void onInitialized(YouTubeInitializationResult result);
  }
}
