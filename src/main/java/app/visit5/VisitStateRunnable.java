/*
 * Applies a bottom-sheet state to the visit fragment: it stores the state, reports the change,
 * then reports a slide offset derived from the state.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.visit.VisitFragment;

public final class VisitStateRunnable implements Runnable {
  public final VisitFragment fragment;
  public final int state;

  public VisitStateRunnable(VisitFragment visitFragment, int state) {
    fragment = visitFragment;
    this.state = state;
  }

  @Override
  public final void run() {
    boolean started = VisitFragment.isStarted;
    VisitFragment visitFragment = fragment;
    Intrinsics.checkNotNullParameter(visitFragment, "this$0");
    int state = this.state;
    visitFragment.setSheetState(state);
    visitFragment.onSheetStateChanged(state);
    float slideOffset = 0.0f;
    // State 3 gives offset 1 and state 5 gives -1; every other state keeps 0, so for example state
    // 4 reports 0.
    switch (state) {
      case 3:
        slideOffset = 1.0f;
        break;
      case 5:
        slideOffset = -1.0f;
        break;
    }
    visitFragment.onSheetSlide(slideOffset);
  }
}
