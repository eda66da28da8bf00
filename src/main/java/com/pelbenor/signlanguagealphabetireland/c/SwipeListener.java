/*
 * Turns fling gestures into four direction callbacks, whose bodies are empty here. The inner
 * listener, wrapped in the public gestureDetector, compares each fling's displacement and speed
 * with two limits and calls onSwipeLeft, onSwipeRight, onSwipeUp or onSwipeDown. These callbacks
 * run only through gestureDetector.
 */
package com.pelbenor.signlanguagealphabetireland.c;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeListener implements View.OnTouchListener {

  /**
   * A fling must exceed both limits along its dominant axis: distance in pixels and fling velocity
   * in pixels per second.
   */
  private static final int SWIPE_THRESHOLD = 100;
  private static final int SWIPE_VELOCITY_THRESHOLD = 100;

  public final GestureDetector gestureDetector;

  public SwipeListener(final Context context) {
    gestureDetector = new GestureDetector(context, new SwipeGestureListener());
  }

  public void onSwipeLeft() {
  }

  public void onSwipeRight() {
  }

  public void onSwipeUp() {
  }

  public void onSwipeDown() {
  }

  @Override
  public boolean onTouch(final View view, final MotionEvent event) {
    return false;
  }

  private final class SwipeGestureListener extends
      GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(final MotionEvent event) {
      return true;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                           final float velocityX, final float velocityY) {
      // The larger displacement picks the axis, and ties go vertical. For example, diffX 150,
      // diffY 40 and velocityX 300 pass both limits with positive diffX, so onSwipeRight runs.
      // With diffX 80 nothing fires, yet the method still returns true; only an exception leaves
      // result false.
      boolean result = false;
      try {
        final float diffY = e2.getY() - e1.getY();
        final float diffX = e2.getX() - e1.getX();
        if (Math.abs(diffX) > Math.abs(diffY)) {
          if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX)
              > SWIPE_VELOCITY_THRESHOLD) {
            if (diffX > 0) {
              onSwipeRight();
            } else {
              onSwipeLeft();
            }
          }
        } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY)
            > SWIPE_VELOCITY_THRESHOLD) {
          if (diffY > 0) {
            onSwipeDown();
          } else {
            onSwipeUp();
          }
        }
        result = true;
      } catch (final Exception e) {
        e.printStackTrace();
      }
      return result;
    }
  }
}
