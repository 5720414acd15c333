package yt.DeepHost.EXO_Player.layout;

/** The player's speed button; ExoPlayerManager takes one but never calls it. */
public interface OnSpeedIcon {
}
