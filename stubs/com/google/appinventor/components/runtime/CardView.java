// Stand-in for the CardView component: an arrangement of its components that fires Click when tapped.
package com.google.appinventor.components.runtime;

public class CardView extends HorizontalArrangement {
  public CardView(ComponentContainer container) {
    super(container);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }
}
