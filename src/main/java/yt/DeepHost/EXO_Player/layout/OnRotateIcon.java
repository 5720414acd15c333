package yt.DeepHost.EXO_Player.layout;

/** The player's rotate button; ExoPlayerManager takes one but never calls it. */
public interface OnRotateIcon {
}
