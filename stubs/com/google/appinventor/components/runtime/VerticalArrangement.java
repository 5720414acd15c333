package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** Stand-in for App Inventor's VerticalArrangement: a vertical layout on the screen that holds other views. */
public class VerticalArrangement implements Component {
  private final LinearLayout layout;

  public VerticalArrangement(Form container) {
    layout = new LinearLayout(container);
    layout.setOrientation(LinearLayout.VERTICAL);
    container.$add(layout);
  }

  public LinearLayout getView() {
    return layout;
  }

  public void Height(int pixels) {
    layout.getLayoutParams().height = pixels;
  }
}
