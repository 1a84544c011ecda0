/*
 * Clears focus from the toolbar's search field when the keyboard's search action fires. The action
 * is reported as handled, so the TextView skips its default handling; any other action returns
 * false and is left to the default.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.widget.TextView;

import com.priratra.ontap.visit.ToolbarFragment;

import app.ui.binding2.VisitListBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final ToolbarFragment toolbar;

  public SearchEditorActionListener(ToolbarFragment toolbarFragment) {
    toolbar = toolbarFragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    ToolbarFragment toolbarFragment = toolbar;
    Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
    boolean handled = false;
    // 3 is the search IME action
    if (actionId == 3) {
      VisitListBinding binding = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding);
      // Dropping focus is the only effect; the search term itself is left as typed.
      binding.footerBinding.searchEditText.clearFocus();
      handled = true;
    }
    return handled;
  }
}
