/*
 * Handles the result of an activity started from the toolbar fragment by resetting the visit
 * filter to all visits whenever the red-flags filter is on. The result object, including its code,
 * is never read.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.visit.ToolbarFragment;

import app.visit3.VisitFilter;

public final class ToolbarResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
  public final ToolbarFragment toolbar;

  public ToolbarResultCallback(ToolbarFragment toolbarFragment) {
    toolbar = toolbarFragment;
  }

  @Override
  public final void onActivityResult(androidx.activity.result.ActivityResult it) {
    ToolbarFragment toolbarFragment = toolbar;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
    // With the red-flags filter off, the current filter is left unchanged.
    if (toolbarFragment.getViewModel2().isRedFlagsFilterEnabled()) {
      toolbarFragment.getViewModel2().setFilter(VisitFilter.ALL_VISITS, null);
    }
  }
}
