// Stand-in for App Inventor's Component: what the screen and EventDispatcher know a component by.
package com.google.appinventor.components.runtime;

public interface Component {
}
