package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's PlaybackParameters (speed and pitch); nothing here reads them. */
public class PlaybackParameters {
}
