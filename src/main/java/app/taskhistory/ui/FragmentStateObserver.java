/*
 * Routes a LiveData value to one of three fragments, chosen by a fixed kind code, and casts both
 * the fragment and the value to the types that branch expects. Kind 0 refills the task history
 * adapter and switches the empty-state group, kind 1 cross-fades the collapsed and expanded
 * toolbar views, and the default branch shows or hides the back button. If the kind does not match
 * the fragment's class or the value's type, the first cast in the branch throws
 * ClassCastException.
 */
package app.taskhistory.ui;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.taskhistory2.TaskHistoryAdapter;
import app.ui.binding2.VisitListBinding;
import app.ui.binding3.TaskHistoryListBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment;
import com.priratra.ontap.visit.ToolbarFragment;
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Same layout as FragmentUpdateObserver. kind 0 takes a List for TaskHistoryListFragment, 1 takes
 * a Float slide offset for ToolbarFragment, and any other value takes a Boolean for
 * WelnoNoNewTicketFragment.
 */
public final class FragmentStateObserver implements Observer {

    /**
     * Fixed at construction and read on every onChanged call, so it must match the runtime class
     * of fragment for the whole life of the observer.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast again on each call, once the kind has been checked.
     */
    public final Fragment fragment;

    public FragmentStateObserver(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                final TaskHistoryListFragment taskHistoryFragment = (TaskHistoryListFragment) fragment;
                final List list = (List) o;
                Intrinsics.checkNotNullParameter((Object) taskHistoryFragment, "this$0");
                // The adapter must already be assigned; if it is not, an
                // UninitializedPropertyAccessException is thrown before any item changes.
                final TaskHistoryAdapter taskHistoryAdapter = taskHistoryFragment.taskHistoryAdapter;
                if (taskHistoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("taskHistoryAdapter");
                    throw null;
                }
                // A null list throws here, before the adapter's items are cleared, so the previous
                // contents stay on screen.
                Intrinsics.checkNotNullExpressionValue((Object) list, "it");
                // The adapter's own list is cleared and refilled in place rather than replaced;
                // for example, a three-item emission followed by an empty one leaves zero items
                // before the full refresh.
                final ArrayList items = taskHistoryAdapter.items;
                items.clear();
                items.addAll(list);
                taskHistoryAdapter.notifyDataSetChanged();
                // Each emission sets the empty-state group one way or the other: it is shown only
                // for a list of size zero and hidden for any other size.
                if (list.isEmpty()) {
                    final TaskHistoryListBinding binding = taskHistoryFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Group emptyViews = binding.groupEmptyViews;
                    Intrinsics.checkNotNullExpressionValue((Object) emptyViews, "binding.groupEmptyViews");
                    ViewUtils.show(emptyViews);
                } else {
                    final TaskHistoryListBinding binding = taskHistoryFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Group emptyViews = binding.groupEmptyViews;
                    Intrinsics.checkNotNullExpressionValue((Object) emptyViews, "binding.groupEmptyViews");
                    ViewUtils.hide(emptyViews);
                }
                return;
            }
            case 1: {
                final ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
                final Float slideOffset = (Float) o;
                Intrinsics.checkNotNullParameter((Object) toolbarFragment, "this$0");
                final VisitListBinding binding = toolbarFragment.binding;
                // Throws if the fragment's binding is null, so this branch works only while the
                // binding is set.
                Intrinsics.checkNotNull((Object) binding);
                final View collapsedRoot = binding.collapsedHeader.root;
                Intrinsics.checkNotNullExpressionValue((Object) slideOffset, "slideOffset");
                // The offset is used directly as alpha, so it is expected to lie between 0 and 1;
                // at 0.25 the collapsed header is a quarter opaque.
                collapsedRoot.setAlpha(slideOffset);
                // The expanded parts fade out as the collapsed header fades in
                final VisitListBinding counterBinding = toolbarFragment.binding;
                Intrinsics.checkNotNull((Object) counterBinding);
                final float one = 1;
                // The expanded parts use the complement of the offset: at 0.25 the counter panel
                // and header content both get 0.75, so each pair of alphas adds up to 1.
                counterBinding.counterPanel.setAlpha(one - slideOffset);
                final VisitListBinding headerBinding = toolbarFragment.binding;
                Intrinsics.checkNotNull((Object) headerBinding);
                headerBinding.headerContent.setAlpha(one - slideOffset);
                return;
            }
            default: {
                final WelnoNoNewTicketFragment formsFragment = (WelnoNoNewTicketFragment) fragment;
                final Boolean visible = (Boolean) o;
                Intrinsics.checkNotNullParameter((Object) formsFragment, "this$0");
                final Button backButton = (Button) formsFragment.findCachedView(R.id.btBack);
                Intrinsics.checkNotNullExpressionValue((Object) backButton, "btBack");
                Intrinsics.checkNotNullExpressionValue((Object) visible, "it");
                // A true value makes the button VISIBLE and false makes it GONE, so it takes no
                // layout space; a null Boolean throws at the check above.
                backButton.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
