/*
 * Robolectric tests of the video side, reached through the started Image screen and the
 * ExoPlayerManager held by ExoPlayer1. A tap on a picture is followed through buffering, the
 * switch to the next video and the end of the list. The manager's controls are checked against the
 * state of the MediaPlayer behind the player. Also covered are reading m3u lists, formatting
 * durations, and how each video's size sets SCREEN_TYPE. Timing follows the sample media, 3000 ms
 * long with 500 ms of preparation.
 */
package yt.DeepHost.EXO_Player.external;

import static lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus.StartExample.component;
import static lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus.StartExample.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus.Image;
import lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus.StartExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerTest {
  private Image screen;
  private ExoPlayerManager manager;

  @Before
  public void start() throws Exception {
    screen = StartExample.start();
    manager = ((ExoPlayer) component(screen, "ExoPlayer1")).manager;
  }

  /**
   * Advances the main looper's clock, which runs the MediaPlayer shadow's scheduled preparation
   * and completion.
   */
  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void aTapPlaysTheVideosFromThatPicture() {
    List<Object> heard = new ArrayList<>();
    // One body serves both handlers. A call with no argument records "PlayingEnd", and a call with
    // one argument records that argument, as ItemChanged(index) does.
    ModuleBody handlers = new ModuleBody() {
      public int match0(ModuleMethod proc, CallContext context) {
        return 0;
      }

      public int match1(ModuleMethod proc, Object value, CallContext context) {
        context.value1 = value;
        context.pc = 1;
        return 0;
      }

      public Object apply0(ModuleMethod method) {
        return heard.add("PlayingEnd");
      }

      public Object apply1(ModuleMethod method, Object index) {
        return heard.add(index);
      }
    };
    // Binds the handlers and registers them as Image.handler does, so Image.dispatchEvent finds
    // them.
    for (String event : new String[] {"ItemChanged", "PlayingEnd"}) {
      screen.addToFormEnvironment(Symbol.valueOf("ExoPlayer1$" + event), new ModuleMethod(handlers, 0, event, 0));
      EventDispatcher.registerEventForDelegation(screen, "ExoPlayer1", event);
    }
    // The second picture starts the list at 2.mp4.
    list(screen).getChildAt(1).performClick();
    assertEquals("file:stubs/airtable/video/2.mp4", manager.uriString);
    assertEquals(View.VISIBLE, manager.progressBar.getVisibility());
    // The 500 ms preparation is over after 600 ms, so the progress bar is hidden and the screen is
    // kept on.
    idle(600);
    assertEquals(View.GONE, manager.progressBar.getVisibility());
    assertTrue(manager.mPlayerView.getKeepScreenOn());
    // After the 3000 ms video, the list moves on to 3.mp4. ItemChanged reports index 2 before
    // PlayingEnd is heard.
    idle(3000);
    assertEquals("file:stubs/airtable/video/3.mp4", manager.uriString);
    assertEquals(List.of(2, "PlayingEnd"), heard);
    // 3.mp4 needs 500 + 3000 ms, so after 3600 ms the list has ended and the screen may sleep
    // again.
    idle(3600);
    assertFalse(manager.isPlayerPlaying());
    assertFalse(manager.mPlayerView.getKeepScreenOn());
    assertEquals("PlayingEnd", heard.get(heard.size() - 1));
  }

  @Test
  public void theManagerDrivesThePlayer() {
    list(screen).getChildAt(0).performClick();
    idle(600);
    // Reads the stub's MediaPlayer through its field named "media".
    MediaPlayer player = ReflectionHelpers.getField(manager.mPlayer, "media");
    ShadowMediaPlayer media = shadowOf(player);
    manager.playerPlaySwitch();
    assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
    assertFalse(manager.mPlayerView.getKeepScreenOn());
    manager.stopPlayer(false);
    assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
    manager.Pause();
    assertFalse(manager.isPlayerPlaying());
    manager.Resume();
    assertTrue(manager.isPlayerPlaying());
    manager.SeekTo(1000);
    idle(0);
    assertEquals(1000, player.getCurrentPosition());
    manager.setPlayerVolume(0.5f);
    assertEquals(0.5f, media.getLeftVolume(), 0);
    // With an empty address, the switch still resumes play.
    manager.setUriString("");
    manager.playerPlaySwitch();
    assertTrue(manager.isPlayerPlaying());
    // An m3u8 address is prepared as an HlsMediaSource, which is seen through the stub's log line.
    manager.playStream("file:stubs/airtable/video/live.m3u8");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SimpleExoPlayer");
    assertTrue(logs.get(logs.size() - 1).msg.startsWith("prepare HlsMediaSource"));
    manager.Prepare(new ExtractorMediaSource.Factory(null).createMediaSource(Uri.parse("file:stubs/airtable/video/1.mp4")));
    // The player stays buffering until the MediaPlayer reports that it is prepared.
    assertEquals(Player.STATE_BUFFERING, manager.mPlayer.getPlaybackState());
    manager.Pause();
    manager.resume();
    assertTrue(manager.isPlayerPlaying());
    manager.destroyPlayer();
    // destroyPlayer releases the MediaPlayer, which the shadow shows as END.
    assertEquals(ShadowMediaPlayer.State.END, media.getState());
  }

  @Test
  public void readsM3uListsAndFormatsDurations() throws Exception {
    File m3u = File.createTempFile("videos", ".m3u");
    Files.writeString(m3u.toPath(), "#EXTM3U\n\nfile:stubs/airtable/video/1.mp4\n");
    // Every line is returned, header and blank line included. A null or missing address gives
    // null.
    assertEquals(List.of("#EXTM3U", "", "file:stubs/airtable/video/1.mp4"), manager.readURLs(m3u.toURI().toString()));
    assertNull(manager.readURLs(null));
    assertNull(manager.readURLs("file:/no/such/list.m3u"));
    // 3725 s is 1 h 2 min 5 s. Under an hour no hour field is shown, and a negative time gets a
    // leading minus.
    assertEquals("1:02:05", manager.formatDuration(3725));
    assertEquals("02:05", manager.formatDuration(125));
    assertEquals("-02:05", manager.formatDuration(-125));
  }

  /**
   * Replaces the sample media so that 1 ms into playback the video reports this size through the
   * MediaPlayer's size listener.
   */
  private static void sized(int video, int width, int height) {
    ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 500);
    info.scheduleEventAtOffset(1, (player, shadow) -> ((MediaPlayer.OnVideoSizeChangedListener) ReflectionHelpers
        .getField(player, "mOnVideoSizeChangedListener")).onVideoSizeChanged(player, width, height));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:stubs/airtable/video/" + video + ".mp4"), info);
  }

  @Test
  public void theVideoSizeSetsTheScreenType() {
    // 640x360 is landscape, so SCREEN_TYPE is 1; the square 300x300 gives 2.
    sized(2, 640, 360);
    sized(3, 300, 300);
    list(screen).getChildAt(1).performClick();
    idle(600);
    assertEquals(1, ExoPlayer.SCREEN_TYPE);
    idle(3600);
    assertEquals(2, ExoPlayer.SCREEN_TYPE);
    // After two videos there is still one VideoListener, so starting the next video added no
    // second one.
    assertEquals(1, ((List<?>) ReflectionHelpers.getField(manager.mPlayer, "videoListeners")).size());
  }
}
