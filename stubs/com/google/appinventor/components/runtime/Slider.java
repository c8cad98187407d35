// Stand-in for App Inventor's Slider: a SeekBar that fires PositionChanged.
package com.google.appinventor.components.runtime;

import android.widget.SeekBar;

public class Slider extends SeekBar implements Component, SeekBar.OnSeekBarChangeListener {
  public Slider(ComponentContainer container) {
    super(container.$form());
    container.$add(this);
    setOnSeekBarChangeListener(this);
  }

  /**
   * Values are cut to whole numbers here, while App Inventor's Slider keeps fractional minimum,
   * maximum and thumb positions.
   */
  public void MinValue(float value) { setMin((int) value); }
  public void MaxValue(float value) { setMax((int) value); }
  public void ThumbPosition(float position) { setProgress((int) position); }
  public float ThumbPosition() { return getProgress(); }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    EventDispatcher.dispatchEvent(this, "PositionChanged", (float) progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
