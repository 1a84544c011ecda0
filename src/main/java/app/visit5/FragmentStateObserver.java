/*
 * Observes live data on behalf of one of two fragments, chosen by an integer type. Type 0 casts
 * each emitted value to Integer and hands it to the toolbar fragment as the new bottom-sheet
 * state. Any other type expects a VisitFilter and scrolls the visit list back to its first row.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.ontap.visit.ToolbarFragment;
import com.priratra.ontap.visit.visitlist.VisitListFragment;

import app.ui.binding2.VisitListNavigator;
import app.visit3.VisitFilter;

public final class FragmentStateObserver implements Observer {
  public final int type;
  public final Fragment fragment;

  public FragmentStateObserver(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;

  }

  @Override
  public final void onChanged(Object obj) {
    switch (type) {
      case 0:
        ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
        Integer newBottomSheetState = (Integer) obj;
        Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
        // A null emission fails here with a NullPointerException instead of reaching the toolbar.
        Intrinsics.checkNotNullExpressionValue(newBottomSheetState, "newBottomSheetState");
        toolbarFragment.applyToolbarState(newBottomSheetState);
        return;
      default:
        VisitListFragment _this = (VisitListFragment) fragment;
        VisitFilter visitFilter = (VisitFilter) obj;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        VisitListNavigator binding = _this.binding;
        Intrinsics.checkNotNull(binding);
        // Each new filter resets the list to its top; binding must be non-null, so this only works
        // while the fragment's view exists.
        binding.recyclerviewVisitList.scrollToPosition(0);
    }
  }
}
