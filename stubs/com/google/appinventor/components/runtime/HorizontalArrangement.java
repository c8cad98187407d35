// Stand-in for App Inventor's HorizontalArrangement: a horizontal LinearLayout of its components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class HorizontalArrangement extends LinearLayout implements ComponentContainer {
  public HorizontalArrangement(ComponentContainer container) {
    super(container.$form());
    container.$add(this);
  }

  @Override
  public Form $form() { return (Form) getContext(); }
  @Override
  public void $add(View view) { addView(view); }
}
