package app.visit5;

import com.priratra.ontap.visit.ToolbarFragment;

import app.visit3.VisitFilter;

public final class ToolbarResultCallback implements androidx.activity.result.b_2 {
  public final ToolbarFragment toolbar;

  public ToolbarResultCallback(ToolbarFragment toolbarFragment) {
    toolbar = toolbarFragment;
  }

  @Override
  public final void b(Object obj) {
    androidx.activity.result.a_2 it = (androidx.activity.result.a_2) obj;
    int initMarker = ToolbarFragment.initMarker;
    ToolbarFragment toolbarFragment = toolbar;
    li0.h_2.g(toolbarFragment, "this$0");
    // The result's contents are not read; any result resets an enabled red-flags filter to
    // ALL_VISITS.
    if (toolbarFragment.getViewModel2().isRedFlagsFilterEnabled()) {
      toolbarFragment.getViewModel2().setFilter(VisitFilter.ALL_VISITS, null);
    }
  }
}
