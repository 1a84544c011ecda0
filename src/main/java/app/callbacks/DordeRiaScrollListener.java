/*
 * Sends an analytics event once each time the target breakdown list scrolls into view inside the
 * fragment's scroll view. Every scroll change tests whether that list is visible. If it is visible
 * and the shared flag is armed, a coroutine is launched in the view model that sends the event
 * with the current period. Visibility disarms the flag and leaving view re-arms it. The flag is a
 * BooleanRef passed in by the caller, so its state lasts across scroll events.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.View;

import com.priratra.ontap.profile.views.fragments.DordeRiaFragment;

import app.profile.SendAnalyticDetailsScrollVisible;
import app.profile.DordeRiaViewModel;
import app.evnenor.DordeRiaModel;
import com.priratra.ontap.profile.views.fragments.DordeRiaBinding;
import kotlin.jvm.internal.Intrinsics;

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
        DordeRiaFragment compensationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(compensationFragment, "this$0");
        kotlin.jvm.internal.Ref.BooleanRef enableEvent = this.enableEvent;
        Intrinsics.checkNotNullParameter(enableEvent, "$enableEvent");
        Rect rect = new Rect();
        DordeRiaBinding dordeRiaBinding2 = compensationFragment.getBinding();
        // checkNotNull throws NullPointerException when the binding is null, so this listener must
        // only receive scrolls while the fragment's view exists.
        Intrinsics.checkNotNull(dordeRiaBinding2);
        dordeRiaBinding2.scrollView.getHitRect(rect);
        DordeRiaBinding detailsBinding = compensationFragment.getBinding();
        Intrinsics.checkNotNull(detailsBinding);
        boolean enableNextEvent;
        // getLocalVisibleRect returns true while any part of the target breakdown is on screen.
        if (detailsBinding.recyclerTargetBreakdown.getLocalVisibleRect(rect)) {
            // The event is sent only while the flag is armed. Every later scroll with the list
            // still visible skips this branch.
            if (enableEvent.element) {
                DordeRiaViewModel dordeRiaViewModel = compensationFragment.getViewModel();
                DordeRiaModel compensationModel = compensationFragment.getCompensationModel();
                // With no compensation model loaded, the period is null and the event is still
                // sent with that null period.
                String period = compensationModel == null ? null : compensationModel.getPeriod();
                dordeRiaViewModel.getClass();
                // The send runs in the view model's scope on its own dispatcher, not inside this
                // scroll callback, and it is cancelled with that scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(dordeRiaViewModel), dordeRiaViewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                    new SendAnalyticDetailsScrollVisible(dordeRiaViewModel, period).invoke();
                    return kotlin.Unit.INSTANCE;
                });
            }
            enableNextEvent = false;
        } else {
            enableNextEvent = true;
        }
        // Trace: the first scroll that shows the list, with the flag true, sends the event and
        // stores false. Further visible scrolls send nothing. A scroll that hides the list stores
        // true, so the next appearance sends again.
        enableEvent.element = enableNextEvent;
    }
}
