/*
 * Serves two roles chosen by the kind field: kind 0 treats the target as a product counter
 * component and steps its count down, and any other kind treats the target as a no-argument
 * function and invokes it. The kind must match the target's type, because each branch casts the
 * target.
 */
package app.galvanix;

import android.view.View;


public final class DecrementOrActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DecrementOrActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ProductCounterComponent productCounterComponent = (ProductCounterComponent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCounterComponent, "this$0");
                // The count is floored at zero: a count of 1 becomes 0, while at 0 the click is
                // ignored and no debounced callback is scheduled.
                if (productCounterComponent.getCount() > 0) {
                    productCounterComponent.setCount(productCounterComponent.getCount() - 1);
                    productCounterComponent.setCounterCallbackDebouncing();
                    return;
                }
                return;
            default:
                kotlin.jvm.functions.Function0 onClickAction = (kotlin.jvm.functions.Function0) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickAction, "$onClickAction");
                onClickAction.invoke();
                return;
        }
    }
}
