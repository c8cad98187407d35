// Stand-in for App Inventor's EventDispatcher: the screen's events and their delivery.
package com.google.appinventor.components.runtime;

import java.util.*;

public final class EventDispatcher {
  private static Form form;
  private static final Map<String, Set<String>> componentNames = new HashMap<>();

  public static void registerEventForDelegation(Form screen, String componentName, String eventName) {
    form = screen;
    componentNames.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  /** The form handles the event for the name that is bound to component. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (String name : componentNames.getOrDefault(eventName, Set.of())) {
      handled |= form.dispatchEvent(component, name, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
