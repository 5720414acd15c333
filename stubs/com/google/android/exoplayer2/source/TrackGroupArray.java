package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's TrackGroupArray; nothing here reads it. */
public class TrackGroupArray {
}
