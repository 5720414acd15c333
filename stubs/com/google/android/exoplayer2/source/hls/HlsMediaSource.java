package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** Stand-in for ExoPlayer 2's HlsMediaSource: an HLS stream (m3u8 playlist) at an address, which MediaPlayer plays itself. */
public class HlsMediaSource extends MediaSource {
  HlsMediaSource(Uri uri) {
    super(uri);
  }

  public static class Factory {
    public Factory(DefaultDataSourceFactory dataSourceFactory) {
    }

    public HlsMediaSource createMediaSource(Uri uri) {
      return new HlsMediaSource(uri);
    }
  }
}
