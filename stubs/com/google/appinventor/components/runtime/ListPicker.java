// Stand-in for App Inventor's ListPicker: a list dialog that fires AfterPicking with the one picked.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.List;

public class ListPicker extends Button {
  private String[] elements = {};

  public ListPicker(ComponentContainer container) { super(container); }
  public void ElementsFromString(String elements) { this.elements = elements.split(","); }

  public void Elements(List<?> elements) {
    this.elements = elements.stream().map(String::valueOf).toArray(String[]::new);
  }

  public void Open() {
    new AlertDialog.Builder(getContext())
        .setItems(elements, (dialog, which) -> EventDispatcher.dispatchEvent(this, "AfterPicking", elements[which]))
        .show();
  }
}
