// Stand-in for App Inventor's Form: a screen's Activity; runs $define(), then Initialize.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.io.*;
import java.net.URL;

public abstract class Form extends Activity implements ComponentContainer {
  private LinearLayout layout;
  ImagePicker picker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try {
      $define();
    } catch (Throwable e) { throw new IllegalStateException(e); }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // Here the result always goes to the last opened ImagePicker, whatever the request code,
      // while App Inventor's Form routes each result by request code to the component that asked.
      EventDispatcher.dispatchEvent(picker, "AfterPicking", data.getDataString());
    }
  }

  public abstract void $define() throws Throwable;

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args);

  public abstract void sendError(Object message);

  @Override
  public Form $form() { return this; }
  @Override
  public void $add(View view) { layout.addView(view); }
  public void Title(String title) { setTitle(title); }

  /** An asset where the name has no ':', else a URL; none for "". */
  Bitmap picture(String name) {
    if (name.isEmpty()) {
      return null;
    }
    try (InputStream in = name.indexOf(':') < 0 ? getAssets().open(name) : new URL(name).openStream()) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
