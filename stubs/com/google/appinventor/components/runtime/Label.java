package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** Stand-in for App Inventor's Label: a line of text on the screen. */
public class Label implements Component {
  private final TextView view;

  public Label(Form container) {
    view = new TextView(container);
    container.$add(view);
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Text(String text) {
    view.setText(text);
  }
}
