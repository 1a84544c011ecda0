package app.visit5;

import android.content.Context;

import androidx.lifecycle.h0_2;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.visit.ToolbarFragment;

import app.ui.binding2.VisitListBinding;
import views.ViewUtils;
import app.visit3.VisitFilter;

public final class RedFlagFilterObserver implements h0_2 {
  public final ToolbarFragment toolbar;
  public RedFlagFilterObserver(ToolbarFragment toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void a(Object obj) {
    VisitFilter filter = (VisitFilter) obj;
    int initMarker = ToolbarFragment.initMarker;
    ToolbarFragment toolbarFragment = toolbar;
    li0.h_2.g(toolbarFragment, "this$0");
    // The selected background goes on the red-flags chip for RED_FLAGS_VISITS_ONLY and on the
    // all-visits chip for every other filter.
    if (filter == VisitFilter.RED_FLAGS_VISITS_ONLY) {
      Context context = toolbarFragment.getContext();
      // Without a context nothing changes, and this branch also returns before the sync refresh
      // below.
      if (context != null) {
        VisitListBinding binding = toolbarFragment.binding;
        li0.h_2.d(binding);
        binding.listBinding.redFlagsFilter.setBackground(r2.a_2.getDrawable(context, R.drawable.background_selected_red_flag_filter));
        VisitListBinding binding2 = toolbarFragment.binding;
        li0.h_2.d(binding2);
        binding2.listBinding.allVisitsFilter.setBackground(null);
        return;
      }
      return;
    }

    var context = toolbarFragment.getContext();
    if (context != null) {
      VisitListBinding binding3 = toolbarFragment.binding;
      li0.h_2.d(binding3);
      binding3.listBinding.redFlagsFilter.setBackground(null);
      VisitListBinding binding4 = toolbarFragment.binding;
      li0.h_2.d(binding4);
      binding4.listBinding.allVisitsFilter.setBackground(r2.a_2.getDrawable(context, R.drawable.background_selected_red_flag_filter));

    }

    // Reached only for filters other than RED_FLAGS_VISITS_ONLY, even when the context was null.
    VisitListBinding binding5 = toolbarFragment.binding;
    li0.h_2.d(binding5);
    DalnoZo dalnoZo = binding5.dalnoZo;
    li0.h_2.f(dalnoZo, "visitBinding.dalnoZo");

    ViewUtils.refresh(dalnoZo);
  }
}
