package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2's TrackSelectionArray; nothing here reads it. */
public class TrackSelectionArray {
}
