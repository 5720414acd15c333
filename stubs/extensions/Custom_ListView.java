package extensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Stand-in for the Custom_ListView App Inventor extension: a list of pictures loaded from URLs
 * off the main thread; a tap on one fires OnImageClick(position), counted from 1.
 */
public class Custom_ListView implements Component {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final LinearLayout layout;
  private int imageHeight = LinearLayout.LayoutParams.WRAP_CONTENT;

  public Custom_ListView(Form container) {
    layout = new LinearLayout(container);
    layout.setOrientation(LinearLayout.VERTICAL);
    container.$add(layout);
  }

  public LinearLayout getView() {
    return layout;
  }

  public void ImageHeight(int pixels) {
    imageHeight = pixels;
  }

  public void ShowImages(List<?> urls) {
    layout.removeAllViews();
    for (int i = 0; i < urls.size(); i++) {
      ImageView view = new ImageView(layout.getContext());
      int position = i + 1;
      view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "OnImageClick", position));
      layout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
      String url = String.valueOf(urls.get(i));
      new Thread(() -> {
        try (InputStream in = new URL(url).openStream()) {
          Bitmap bitmap = BitmapFactory.decodeStream(in);
          main.post(() -> view.setImageBitmap(bitmap));
        } catch (IOException e) {
          Log.w("Custom_ListView", "cannot load " + url, e);
        }
      }).start();
    }
  }
}
