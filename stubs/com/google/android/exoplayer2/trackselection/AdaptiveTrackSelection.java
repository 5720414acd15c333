package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/** Stand-in for ExoPlayer 2's AdaptiveTrackSelection: only its Factory is made. */
public class AdaptiveTrackSelection {
  public static class Factory implements TrackSelection.Factory {
    public Factory(DefaultBandwidthMeter bandwidthMeter) {
    }
  }
}
