package lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.Label;

import extensions.Custom_ListView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The start: Robolectric, as the host, launches the Image screen on the sample Airtable data and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
  /** The host's part: the endpoint, media for the sample videos, the launch, and time until both columns are shown. */
  public static Image start() throws Exception {
    System.setProperty("airtable.url", System.getProperty("airtable.url", "file:stubs/airtable"));
    for (int i = 1; i <= 3; i++)
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:stubs/airtable/video/" + i + ".mp4"),
          new ShadowMediaPlayer.MediaInfo(3000, 500));
    Image screen = Robolectric.buildActivity(Image.class).setup().get();
    await(() -> !((List<?>) Image.global("g$videos")).isEmpty() && shown(list(screen)));
    return screen;
  }

  /** Whether the list has pictures and each of them is loaded. */
  public static boolean shown(LinearLayout list) {
    for (int i = 0; i < list.getChildCount(); i++)
      if (((ImageView) list.getChildAt(i)).getDrawable() == null)
        return false;
    return list.getChildCount() > 0;
  }

  public static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  public static Object component(Image screen, String name) {
    return screen.lookupInFormEnvironment(gnu.mapping.Symbol.valueOf(name));
  }

  public static LinearLayout list(Image screen) {
    return ((Custom_ListView) component(screen, "Custom_ListView1")).getView();
  }

  @Test
  public void run() throws Exception {
    Image screen = start();
    System.out.println(screen.getTitle() + "\nstatus: '" + ((Label) component(screen, "Label1")).Text() + "'");
    List<?> images = (List<?>) Image.global("g$images");
    for (int i = 0; i < list(screen).getChildCount(); i++)
      System.out.println("picture " + (i + 1) + ": " + images.get(i) + ", shown: "
          + (((ImageView) list(screen).getChildAt(i)).getDrawable() != null));
    System.out.println("videos: " + Image.global("g$videos"));
  }
}
