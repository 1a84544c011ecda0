/*
 * Adapts a Kotlin one-argument function to an Android click listener, passing the clicked view to
 * it.
 */
package galribex.view;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallPhoneClickListener
implements View.OnClickListener {
    public final Function1 function;

    /**
     * A CallPhoneAction is stored as a Function1, so it must implement that interface.
     */
    public CallPhoneClickListener(CallPhoneAction pocOwnerPhoneClickListener) {
        this.function = pocOwnerPhoneClickListener;
    }

    @Override
    public final void onClick(View view) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(view);
    }
}
