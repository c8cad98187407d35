// Stand-in for App Inventor's Canvas: a view that draws into a real Bitmap, fires touch events and saves PNGs.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import java.io.*;
import java.util.*;

public class Canvas extends View implements Component {
  final List<ImageSprite> sprites = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int backgroundColor;
  private Bitmap backgroundImage, drawing;
  private android.graphics.Canvas pen;
  private float startX, startY, prevX, prevY;
  private boolean dragged;
  private ImageSprite sprite;

  public Canvas(ComponentContainer container) {
    super(container.$form());
    container.$add(this);
    paint.setStrokeCap(Paint.Cap.ROUND);
  }

  Form form() { return (Form) getContext(); }

  /** -2: what the other components leave; else pixels. */
  public void Height(int height) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
    params.height = height == -2 ? 0 : height;
    params.weight = height == -2 ? 1 : 0;
  }

  public void BackgroundColor(int color) {
    backgroundColor = color;
    invalidate();
  }

  public void BackgroundImage(String path) {
    backgroundImage = form().picture(path);
    invalidate();
  }

  public void PaintColor(int color) { paint.setColor(color); }
  public void LineWidth(float width) { paint.setStrokeWidth(width); }
  public float LineWidth() { return paint.getStrokeWidth(); }

  public void DrawCircle(float x, float y, float radius, boolean fill) {
    paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    pen.drawCircle(x, y, radius, paint);
    invalidate();
  }

  public void DrawLine(float x1, float y1, float x2, float y2) {
    paint.setStyle(Paint.Style.STROKE);
    pen.drawLine(x1, y1, x2, y2, paint);
    invalidate();
  }

  public void Clear() {
    drawing.eraseColor(0);
    invalidate();
  }

  /** Saves what the canvas shows as a new PNG file; answers its path. */
  public String Save() throws IOException {
    Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    draw(new android.graphics.Canvas(shown));
    File file = new File(getContext().getExternalFilesDir(null), "LetsDraw" + System.currentTimeMillis() + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      shown.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    pen = new android.graphics.Canvas(drawing);
  }

  @Override
  protected void onDraw(android.graphics.Canvas canvas) {
    canvas.drawColor(backgroundColor);
    if (backgroundImage != null) {
      canvas.drawBitmap(backgroundImage, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
    canvas.drawBitmap(drawing, 0, 0, null);
    for (ImageSprite each : sprites) {
      each.draw(canvas);
    }
  }

  /** A tap fires Touched, a move Dragged: first on the topmost visible sprite touched, if any. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX(), y = event.getY();
    // This stub fires only Touched and Dragged, while App Inventor's Canvas also fires TouchDown
    // and TouchUp.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        startX = prevX = x;
        startY = prevY = y;
        dragged = false;
        sprite = null;
        // Here only the topmost visible sprite under the finger gets the event, while App
        // Inventor's Canvas passes it to every enabled, visible sprite touched.
        for (ImageSprite each : sprites) {
          sprite = each.contains(x, y) ? each : sprite;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Any move, however small, counts as a drag here, while App Inventor's Canvas still treats
        // movement within a small tap threshold as a touch.
        dragged = true;
        if (sprite != null) {
          EventDispatcher.dispatchEvent(sprite, "Dragged", startX, startY, prevX, prevY, x, y);
        }
        EventDispatcher.dispatchEvent(this, "Dragged", startX, startY, prevX, prevY, x, y, sprite != null);
        prevX = x;
        prevY = y;
        break;
      case MotionEvent.ACTION_UP:
        if (!dragged) {
          if (sprite != null) {
            EventDispatcher.dispatchEvent(sprite, "Touched", x, y);
          }
          EventDispatcher.dispatchEvent(this, "Touched", x, y, sprite != null);
        }
    }
    return true;
  }
}
