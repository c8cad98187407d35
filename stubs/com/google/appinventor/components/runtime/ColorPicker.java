// Stand-in for the ColorPicker extension: a colour dialog whose OK fires PositiveButton(colour).
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.Color;

public class ColorPicker implements Component {
  private static final String[] colors = {"black", "red", "green", "blue", "yellow", "gray"};
  private final Form form;
  private String title;

  public ColorPicker(ComponentContainer container) { form = container.$form(); }
  public void Title(String title) { this.title = title; }

  public void Open() {
    int[] chosen = {0};
    new AlertDialog.Builder(form).setTitle(title)
        .setSingleChoiceItems(colors, 0, (dialog, which) -> chosen[0] = which)
        .setPositiveButton("OK", (dialog, which) ->
            EventDispatcher.dispatchEvent(this, "PositiveButton", Color.parseColor(colors[chosen[0]])))
        .show();
  }
}
