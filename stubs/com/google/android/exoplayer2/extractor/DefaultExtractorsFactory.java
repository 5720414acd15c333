package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer 2's DefaultExtractorsFactory; MediaPlayer finds the container format itself. */
public class DefaultExtractorsFactory {
}
