/*
 * Handles a click on the justification screen's sync control. It reports the click to the
 * fragment's sync service with the screen name, a true flag, the fragment's initialized state and
 * a completion callback, sets the button to the loading state, and launches a coroutine in the
 * view model's scope.
 */
package app.ui.visit;

import android.view.View;

import app.state5.LoadState;
import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.visit.justification.SelneDorFragment;
import ui.binding.JustificationContentBinding;

public final class SyncButtonClickListener implements View.OnClickListener {

    public final SelneDorFragment fragment;
    public final JustificationContentBinding binding;

    public SyncButtonClickListener(final SelneDorFragment fragment, final JustificationContentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View view) {
        final int default_INDEX = SelneDorFragment.DEFAULT_INDEX;
        final SelneDorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
        final JustificationContentBinding justificationContentBinding = this.binding;
        Intrinsics.checkNotNullParameter((Object)justificationContentBinding, "$this_apply");
        fragment.getSyncService().triggerSyncButtonClicked("SelneDorFragment", true, fragment.isInitialized(), new SelneDorMarkFlagSet(fragment));
        // The button switches to loading right after the sync request is issued; nothing in this
        // listener moves it out of that state.
        justificationContentBinding.dalnoZoButton.setState(LoadState.LOADING);
        final SelneDorViewModel visitViewModel = fragment.getVisitViewModel();
        visitViewModel.getClass();
        // Launched in viewModelScope, which is tied to the view model rather than to the
        // fragment's view.
        app.di.CoroutineScopes.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(visitViewModel), new DalnoZoCoroutine(visitViewModel));
    }
}
