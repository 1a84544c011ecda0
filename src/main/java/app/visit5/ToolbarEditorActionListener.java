/*
 * Hides the keyboard for the toolbar fragment on any editor action, whatever its id. It then
 * returns false, so the TextView still performs its own default handling of the action.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.widget.TextView;

import com.priratra.ontap.visit.ToolbarFragment;

import app.perf.ViewTextUtils;

public final class ToolbarEditorActionListener implements TextView.OnEditorActionListener {
  public final ToolbarFragment toolbar;

  public ToolbarEditorActionListener(ToolbarFragment toolbarFragment) {
    toolbar = toolbarFragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    ToolbarFragment toolbarFragment = toolbar;
    Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
    // No view is passed, so the helper is given only the fragment to work from.
    ViewTextUtils.hideKeyboard(toolbarFragment, null);
    return false;
  }
}
