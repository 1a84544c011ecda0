/*
 * Detects the soft keyboard opening or closing on each global layout pass by comparing the root
 * view's bottom with the window's visible frame. The last state is kept in wasOpen. A change
 * updates the observer's keyboardOpen flag and fires its listener; otherwise the supplied action
 * runs.
 */
package app.device;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final View activityRoot;
  public boolean wasOpen;
  public final Function0 action;
  public final KeyboardVisibilityObserver activity;

  public KeyboardVisibilityListener(
      KeyboardVisibilityObserver activity,
      View activityRoot,
      boolean wasOpen,
      Function0 action) {

    this.activity = activity;
    this.activityRoot = activityRoot;
    this.wasOpen = wasOpen;
    this.action = action;
  }

  @Override
  public void onGlobalLayout() {
    Rect r = new Rect();
    DisplayMetrics displayMetrics = activity.activity.getResources().getDisplayMetrics();

    // the keyboard counts as open when more than 100dp of the window is covered
    int threshold = (int) (100 * displayMetrics.density);
    activityRoot.getWindowVisibleDisplayFrame(r);

    // Counts the pixels covered by the keyboard. For example, a root bottom of 2000 minus a
    // visible bottom of 1400 gives 600, which is above the 200 threshold at density 2, so the
    // keyboard counts as open.
    int delta =
        activityRoot.getRootView().getBottom() - r.bottom;

    boolean result;
    if (delta > threshold) {
      result = true;
    } else {
      result = false;
    }
    if (result != wasOpen) {
      activity.keyboardOpen = result;
      // The old state picks the callback: if the keyboard was open before, it is now hidden.
      if (wasOpen) {
        activity.listener.onKeyboardHidden();
      } else {
        activity.listener.onKeyboardShown();
      }
      wasOpen = result;
    } else {
      action.invoke();
    }
  }
}
