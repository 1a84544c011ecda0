package app.callbacks;

import android.graphics.Rect;
import android.view.View;

import com.priratra.ontap.profile.views.fragments.DordeRiaFragment;

import app.profile.SendAnalyticDetailsScrollVisible;
import app.profile.DordeRiaViewModel;
import app.evnenor.DordeRiaModel;
import app.profile.databinding.DordeRiaBinding2;

/**
 * Sends the details-scroll-visible analytics event when the details view appears during scrolling.
 */
public final class DordeRiaScrollListener implements View.OnScrollChangeListener {
    public final DordeRiaFragment fragment;
    // Re-armed once the details view scrolls out of sight, so the event fires once per appearance.
    public final kotlin.jvm.internal.Ref.BooleanRef enableEvent;

    public DordeRiaScrollListener(DordeRiaFragment dordeRiaFragment, kotlin.jvm.internal.Ref.BooleanRef enableEvent) {
        this.fragment = dordeRiaFragment;
        this.enableEvent = enableEvent;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int defaultIndex = DordeRiaFragment.DEFAULT_INDEX;
        DordeRiaFragment compensationFragment = this.fragment;
        li0.h_2.g(compensationFragment, "this$0");
        kotlin.jvm.internal.Ref.BooleanRef enableEvent = this.enableEvent;
        li0.h_2.g(enableEvent, "$enableEvent");
        Rect rect = new Rect();
        DordeRiaBinding2 dordeRiaBinding2 = compensationFragment.binding;
        li0.h_2.d(dordeRiaBinding2);
        dordeRiaBinding2.scrollContent.getHitRect(rect);
        DordeRiaBinding2 detailsBinding = compensationFragment.binding;
        li0.h_2.d(detailsBinding);
        boolean z;
        // getLocalVisibleRect returns true while any part of detailsView is on screen.
        if (detailsBinding.detailsView.getLocalVisibleRect(rect)) {
            // The event fires only on the first scroll event after the view becomes visible. Later
            // scrolls while it stays visible send nothing.
            if (enableEvent.element) {
                DordeRiaViewModel dordeRiaViewModel = (DordeRiaViewModel) compensationFragment.viewModel.getValue();
                DordeRiaModel compensationModel = compensationFragment.getCompensationModel();
                // period is null when there is no compensation model, and the event is still sent.
                String period = compensationModel == null ? null : compensationModel.getPeriod();
                dordeRiaViewModel.getClass();
                // Launched as a coroutine on the view model's dispatcher, so sending does not run
                // inside the scroll callback itself.
                kotlinx.coroutines.h_2.b(a0.a_2.i(dordeRiaViewModel), dordeRiaViewModel.dispatcher, null, new SendAnalyticDetailsScrollVisible(dordeRiaViewModel, period, null), 2);
            }
            // Cleared even when no event was sent, so nothing fires until the view leaves sight
            // again.
            z = false;
        } else {
            z = true;
        }
        enableEvent.element = z;
    }
}
