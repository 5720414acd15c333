package yt.DeepHost.EXO_Player.unit;

/** What the player tells about a playlist. */
public class CallBacks {
  public interface playerCallBack {
    void onItemClickOnItem(int index);

    void onPlayingEnd();
  }
}
