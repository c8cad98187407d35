// Stand-in for App Inventor's ImagePicker: asks Android for an image; fires AfterPicking(uri).
package com.google.appinventor.components.runtime;

import android.content.Intent;

public class ImagePicker extends Button {
  public ImagePicker(ComponentContainer container) { super(container); }

  public void Open() {
    Form form = (Form) getContext();
    form.picker = this;
    form.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
  }
}
