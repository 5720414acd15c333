package yt.DeepHost.EXO_Player.external;

/** Hears a replay request from the player; ExoPlayerManager takes one but never calls it. */
public interface isReple {
}
