package yt.DeepHost.EXO_Player.unit;

/** Hears that a video is ready to play. */
public interface OnVideo_Play {
  void onVideo_Play();
}
