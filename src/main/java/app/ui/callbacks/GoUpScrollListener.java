/*
 * On every scroll change, asks the fragment's layout manager for the first fully visible item and
 * fades the go-up button over 250 ms. The scroll coordinates passed in are ignored.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;

import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager;
import com.priratra.ontap.orders.summary.view.fragment.PocsWithoutOrdersTodayFragment;
import app.animation.ViewFader;
import sj.PocsWithoutOrdersTodayBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades the go-up button in or out depending on whether the list of the fragment
 * is scrolled past its first item.
 */
public final class GoUpScrollListener implements View.OnScrollChangeListener {

    public final PocsWithoutOrdersTodayFragment fragment;

    public GoUpScrollListener(PocsWithoutOrdersTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(
        View v,
        int scrollX,
        int scrollY,
        int oldScrollX,
        int oldScrollY
    ) {

        VisibleItemImprovedLayoutManager layoutManager = fragment.linearLayoutManager;
        // The layout manager must be set before any scroll event arrives; if it is unset, this
        // throws UninitializedPropertyAccessException.
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
            throw null;
        }

        int visibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Position 0 means the first item is fully in view, so the button fades out. RecyclerView
        // returns -1 when no item is fully visible, which also fades the button out. Any position
        // of 1 or more fades it in.
        boolean isNotAtTopOfTheListIfTrue = visibleItemPosition > 0;
        PocsWithoutOrdersTodayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ImageButton fab = binding.goUpButton;
        ViewFader.fade(fab, isNotAtTopOfTheListIfTrue, 250L);

    }

}
