package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Stand-in for ExoPlayer 2's MediaSource: here, the address of the media for MediaPlayer. */
public class MediaSource {
  public final Uri uri;

  protected MediaSource(Uri uri) {
    this.uri = uri;
  }
}
