package yt.DeepHost.EXO_Player.external;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VerticalArrangement;

import java.util.ArrayList;
import java.util.List;

import yt.DeepHost.EXO_Player.unit.CallBacks;
import yt.DeepHost.EXO_Player.unit.OnVideo_Play;

/**
 * The EXO_Player extension component: puts a video player in an arrangement of the screen, plays
 * a list of videos, and fires ItemChanged(index), PlayingEnd and OnVideoPlay.
 */
public class ExoPlayer implements Component, CallBacks.playerCallBack, OnVideo_Play {
  public static boolean video_stop = false;
  /** 1 while the video is landscape, 2 while it is portrait or square. */
  public static int SCREEN_TYPE;
  private final Form form;
  ExoPlayerManager manager;

  public ExoPlayer(Form container) {
    form = container;
  }

  public void CreatePlayer(VerticalArrangement arrangement) {
    LinearLayout layout = arrangement.getView();
    PlayerView playerView = new PlayerView(form);
    ProgressBar progressBar = new ProgressBar(form);
    progressBar.setVisibility(View.GONE);
    layout.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    layout.addView(progressBar);
    manager = new ExoPlayerManager(form, form, playerView, null, true, true, null, null, null, null, null, null,
        progressBar, null, null);
    manager.setOnVideo_play(this);
  }

  /** Plays the videos at these addresses one after another, from the one at index (counted from 0). */
  public void PlayList(List<?> urls, int index) {
    ArrayList<String> playlist = new ArrayList<>();
    for (Object url : urls)
      playlist.add(String.valueOf(url));
    manager.setPlaylist(playlist, index, this);
  }

  @Override
  public void onItemClickOnItem(int index) {
    EventDispatcher.dispatchEvent(this, "ItemChanged", index);
  }

  @Override
  public void onPlayingEnd() {
    EventDispatcher.dispatchEvent(this, "PlayingEnd");
  }

  @Override
  public void onVideo_Play() {
    EventDispatcher.dispatchEvent(this, "OnVideoPlay");
  }
}
