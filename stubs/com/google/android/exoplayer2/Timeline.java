package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2's Timeline (the periods of the media); nothing here reads it. */
public class Timeline {
}
