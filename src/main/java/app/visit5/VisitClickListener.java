/*
 * Serves clicks for two fragments, chosen by an integer type. Type 0 treats the fragment as a
 * VisitFragment and launches through a lazily obtained FragmentLauncher, using the activity's
 * fragment manager and the fragment's context. Any other type treats it as a
 * DynamicReviewScreenFragment and dismisses its dialog if one exists.
 */
package app.visit5;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.priratra.ontap.visit.VisitFragment;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;

import app.fragments2.FragmentLauncher;

public final class VisitClickListener implements View.OnClickListener {
  public final int type;
  public final Fragment fragment;

  public VisitClickListener(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;

  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        VisitFragment visit = (VisitFragment) fragment;
        boolean isStarted = VisitFragment.isStarted;
        Intrinsics.checkNotNullParameter(visit, "this$0");
        FragmentManager childFragmentManager = visit.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "requireActivity().supportFragmentManager");

        // The lazy value is created on first access and reused afterwards; the cast fails if it is
        // not a FragmentLauncher.
        FragmentLauncher launcher = (FragmentLauncher)visit.rnServiceLazy.getValue();

        Context context = visit.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        launcher.launch(childFragmentManager, context, true);
        return;
      default:
        DynamicReviewScreenFragment dynamicReview = (DynamicReviewScreenFragment) fragment;
        Intrinsics.checkNotNullParameter(dynamicReview, "this$0");
        AlertDialog dialog = dynamicReview.dialog;
        // A null dialog means none was created, so the click does nothing.
        if (dialog != null) {
          dialog.dismiss();
        }
    }
  }
}
