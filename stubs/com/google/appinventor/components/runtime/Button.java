// Stand-in for App Inventor's Button: an Android button that fires Click when tapped.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component {
  public Button(ComponentContainer container) {
    super(container.$form());
    container.$add(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) { setText(text); }
  public void Visible(boolean visible) { setVisibility(visible ? VISIBLE : GONE); }
}
