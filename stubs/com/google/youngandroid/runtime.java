// Stand-in for App Inventor's YAIL runtime: only its REPL flag, false in a compiled app.
package com.google.youngandroid;

public class runtime {
  public static final boolean thisIsTheRepl = false;
}
