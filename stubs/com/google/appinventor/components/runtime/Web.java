// Stand-in for App Inventor's Web: a real HTTP GET that fires GotText or TimedOut.
package com.google.appinventor.components.runtime;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;

public class Web implements Component {
  private final Form form;
  private String url;
  private int timeout;

  public Web(ComponentContainer container) { form = container.$form(); }
  public void Url(String url) { this.url = url; }
  public void Timeout(int milliseconds) { timeout = milliseconds; }

  public void Get() {
    String url = this.url;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        int code = connection.getResponseCode();
        InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
        form.runOnUiThread(() ->
            EventDispatcher.dispatchEvent(this, "GotText", url, code, connection.getContentType(), text));
      } catch (SocketTimeoutException e) {
        form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this, "TimedOut", url));
      } catch (IOException e) { form.runOnUiThread(() -> form.sendError(e.toString())); }
    }).start();
  }
}
