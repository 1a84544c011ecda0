/*
 * On click, jumps the fragment's list back to position 0 and expands the app bar with animation,
 * so the header shows again. Each step reads the binding again and throws if it is null.
 */
package app.ui.callbacks;

import android.view.View;

import com.priratra.ontap.orders.summary.view.fragment.PocsWithoutOrdersTodayFragment;
import sj.PocsWithoutOrdersTodayBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls the list of the fragment back to its beginning.
 */
public final class GoUpClickListener implements View.OnClickListener {

    public final PocsWithoutOrdersTodayFragment fragment;

    public GoUpClickListener(PocsWithoutOrdersTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PocsWithoutOrdersTodayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // scrollToPosition jumps straight to the item without smooth scrolling.
        binding.recyclerView.scrollToPosition(0);
        PocsWithoutOrdersTodayBinding secondBinding = fragment.binding;
        Intrinsics.checkNotNull(secondBinding);
        secondBinding.appBar.setExpanded(true, true);
    }

}
