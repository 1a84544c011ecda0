/*
 * Dispatches each emission by a kind fixed at construction. Kind 0 treats the target as an order
 * search list fragment and scrolls its list to the top when the emitted OrderSummaryType is null.
 * Any other kind treats the target as a one-argument Kotlin function and forwards the emitted
 * String to it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;

import app.orders5.OrderSummaryType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;

public final class TaggedCallbackObserver implements Observer {
    public final int kind;
    public final Object target;

    public TaggedCallbackObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    OrderSummarySearchListFragment fragment = (OrderSummarySearchListFragment) target;
                    OrderSummaryType type = (OrderSummaryType) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A non-null type changes nothing here.
                    if (type == null) {
                        OrderSummarySearchListBinding binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.searchOrdersRecyclerview.scrollToPosition(0);
                    }
                    return;
                }
            default:
                {
                    Function1 callback = (Function1) target;
                    String s = (String) o;
                    // The function must be non-null, but the String is passed through unchecked,
                    // so a null emission reaches the callback as null.
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(s);
                    return;
                }
        }
    }
}
