/*
 * Forwards each click to the wrapped function, passing the clicked view; the ViewClickHandler
 * given to the constructor is stored as a Function1.
 */
package galribex.view;

import android.view.View;

import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener2 implements View.OnClickListener {
    public final Function1 function;

    public FunctionClickListener2(ViewClickHandler function1) {
        this.function = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flags = GalriBexDetailsFragment.FLAGS;
        Function1 function = this.function;
        // A null function throws NullPointerException here, before invoke is reached.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(view);
    }
}
