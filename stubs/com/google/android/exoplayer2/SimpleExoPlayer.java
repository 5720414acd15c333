/*
 * Unlike ExoPlayer 2's SimpleExoPlayer, this stub implements no Player interface and plays through
 * one MediaPlayer. Its prepared, completion and error callbacks become the READY, ENDED and IDLE
 * states.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer. No media engine is rebuilt here: playback goes to
 * one android.media.MediaPlayer, whose progress comes back as ExoPlayer's states.
 */
public class SimpleExoPlayer {
  private final Context context;
  private final MediaPlayer media = new MediaPlayer();
  private final List<Player.EventListener> listeners = new ArrayList<>();
  private final List<VideoListener> videoListeners = new ArrayList<>();
  private boolean playWhenReady;
  private int state = Player.STATE_IDLE;

  SimpleExoPlayer(Context context) {
    this.context = context;
    media.setOnPreparedListener(mp -> {
      if (playWhenReady)
        mp.start();
      setState(Player.STATE_READY);
    });
    media.setOnCompletionListener(mp -> setState(Player.STATE_ENDED));
    media.setOnErrorListener((mp, what, extra) -> {
      fail("MediaPlayer error " + what + ", " + extra);
      return true;
    });
    // Rotation is always given as 0 and the pixel ratio as 1, where the library reports the
    // stream's values.
    media.setOnVideoSizeChangedListener((mp, width, height) -> {
      for (VideoListener listener : new ArrayList<>(videoListeners))
        listener.onVideoSizeChanged(width, height, 0, 1f);
    });
  }

  public void prepare(MediaSource source) {
    Log.i("SimpleExoPlayer", "prepare " + source.getClass().getSimpleName() + " " + source.uri);
    media.reset();
    try {
      media.setDataSource(context, source.uri);
      media.prepareAsync();
      setState(Player.STATE_BUFFERING);
    } catch (IOException | RuntimeException e) {
      fail(e.toString());
    }
  }

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady == playWhenReady)
      return;
    this.playWhenReady = playWhenReady;
    if (state == Player.STATE_READY) {
      if (playWhenReady)
        media.start();
      else
        media.pause();
    }
    changed();
  }

  public int getPlaybackState() {
    return state;
  }

  public void seekTo(long positionMs) {
    media.seekTo((int) positionMs);
  }

  public void setVolume(float volume) {
    media.setVolume(volume, volume);
  }

  public void stop() {
    media.stop();
    setState(Player.STATE_IDLE);
  }

  public void release() {
    media.release();
  }

  public void addListener(Player.EventListener listener) {
    listeners.add(listener);
  }

  public void addVideoListener(VideoListener listener) {
    videoListeners.add(listener);
  }

  private void fail(String message) {
    setState(Player.STATE_IDLE);
    for (Player.EventListener listener : new ArrayList<>(listeners))
      listener.onPlayerError(new ExoPlaybackException(message));
  }

  private void setState(int state) {
    if (this.state != state) {
      this.state = state;
      changed();
    }
  }

  private void changed() {
    for (Player.EventListener listener : new ArrayList<>(listeners))
      listener.onPlayerStateChanged(playWhenReady, state);
  }
}
