// Stand-in for App Inventor's ImageSprite: a picture that its Canvas draws and touches.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class ImageSprite implements Component {
  private final Canvas canvas;
  private Bitmap picture;
  /**
   * Width and height start at 0, so until set the sprite draws nothing and takes no touch, while
   * App Inventor's ImageSprite sizes itself from its picture.
   */
  private int width, height;
  private float x, y;
  private boolean visible = true;

  public ImageSprite(Canvas canvas) {
    this.canvas = canvas;
    canvas.sprites.add(this);
  }

  public void Picture(String name) {
    picture = canvas.form().picture(name);
    canvas.invalidate();
  }

  public void Width(int width) {
    this.width = width;
    canvas.invalidate();
  }

  public void Height(int height) {
    this.height = height;
    canvas.invalidate();
  }

  public void Visible(boolean visible) {
    this.visible = visible;
    canvas.invalidate();
  }

  public float X() { return x; }
  public float Y() { return y; }

  public void MoveTo(float x, float y) {
    this.x = x;
    this.y = y;
    canvas.invalidate();
  }

  boolean contains(float pointX, float pointY) {
    return visible && pointX >= x && pointY >= y && pointX < x + width && pointY < y + height;
  }

  void draw(android.graphics.Canvas on) {
    if (visible && picture != null) {
      on.drawBitmap(picture, null, new RectF(x, y, x + width, y + height), null);
    }
  }
}
