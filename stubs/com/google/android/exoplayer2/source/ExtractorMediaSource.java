package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** Stand-in for ExoPlayer 2's ExtractorMediaSource: a media file at an address. */
public class ExtractorMediaSource extends MediaSource {
  /**
   * Keeps only the uri; ExoPlayer loads through these factories and reports events.
   */
  public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, Object eventHandler, Object eventListener) {
    super(uri);
  }

  public static class Factory {
    public Factory(DefaultDataSourceFactory dataSourceFactory) {
    }

    public ExtractorMediaSource createMediaSource(Uri uri) {
      return new ExtractorMediaSource(uri, null, null, null, null);
    }
  }
}
