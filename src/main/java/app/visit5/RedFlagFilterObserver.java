/*
 * Reacts to visit filter changes by marking which of two toolbar containers is selected.
 * RED_FLAGS_VISITS_ONLY highlights the red-flag-only container, and any other value highlights the
 * all-visits container. Backgrounds change only while the fragment has a context. After a
 * non-red-flag filter, the sync view is also refreshed.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.visit.ToolbarFragment;

import app.ui.binding2.VisitListBinding;
import views.ViewUtils;
import app.visit3.VisitFilter;

public final class RedFlagFilterObserver implements Observer {
  public final ToolbarFragment toolbar;
  public RedFlagFilterObserver(ToolbarFragment toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void onChanged(Object obj) {
    VisitFilter filter = (VisitFilter) obj;
    ToolbarFragment toolbarFragment = toolbar;
    Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
    // Identity comparison is enough because enum constants are singletons; a null filter falls
    // through to the all-visits branch.
    if (filter == VisitFilter.RED_FLAGS_VISITS_ONLY) {
      Context context = toolbarFragment.getContext();
      if (context != null) {
        VisitListBinding binding = toolbarFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.listBinding.containerRedFlagPdvOnly.setBackground(ContextCompat.getDrawable(context, R.drawable.background_selected_red_flag_filter));
        VisitListBinding binding2 = toolbarFragment.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.listBinding.containerAllPdv.setBackground(null);
        return;
      }
      // With no context nothing is restyled, and unlike the other branch the sync view is not
      // refreshed.
      return;
    }

    var context = toolbarFragment.getContext();
    if (context != null) {
      VisitListBinding binding3 = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding3);
      binding3.listBinding.containerRedFlagPdvOnly.setBackground(null);
      VisitListBinding binding4 = toolbarFragment.binding;
      Intrinsics.checkNotNull(binding4);
      binding4.listBinding.containerAllPdv.setBackground(ContextCompat.getDrawable(context, R.drawable.background_selected_red_flag_filter));

    }

    // Reached for every non-red-flag filter even when the context is null, so the binding must
    // still be set at this point.
    VisitListBinding binding5 = toolbarFragment.binding;
    Intrinsics.checkNotNull(binding5);
    DalnoZo dalnoZo = binding5.syncView;
    Intrinsics.checkNotNullExpressionValue(dalnoZo, "visitBinding.dalnoZo");

    ViewUtils.refresh(dalnoZo);
  }
}
