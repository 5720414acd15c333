/*
 * Keeps the player that setPlayer gives it, so the optional button can toggle that player's
 * playWhenReady.
 */
package yt.DeepHost.EXO_Player.external;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The view of the player; with the controller on, a button on it plays and pauses. */
public class PlayerView extends FrameLayout {
  private SimpleExoPlayer player;

  public PlayerView(Context context) {
    super(context);
  }

  public void setPlayer(SimpleExoPlayer player) {
    this.player = player;
  }

  public void setUseController(boolean useController) {
    if (useController) {
      Button button = new Button(getContext());
      button.setText("Play / Pause");
      // The button reads the player at click time, so a click before setPlayer throws a
      // NullPointerException. Calling setUseController(true) twice adds two buttons.
      button.setOnClickListener(view -> player.setPlayWhenReady(!player.getPlayWhenReady()));
      addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
  }
}
