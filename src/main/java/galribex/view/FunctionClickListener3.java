/*
 * Dispatches a click by the type fixed at construction: type 0 passes the clicked view to a stored
 * Function1, and any other type casts the target to s_2 and calls a on its field c.
 */
package galribex.view;

import android.view.View;

import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import o80.s_2;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class FunctionClickListener3 implements View.OnClickListener {
    /**
     * Fixed at construction; the target's class must match what this value casts it to, or the
     * click throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public FunctionClickListener3(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                int defaultIndex = GalriBexDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The function is invoked with the clicked view and its result is ignored.
                function1.invoke(view);
                return;
            default:
                s_2 featureView = (s_2) obj;
                int featureIndex = com.instabug.featuresrequest.ui.custom.d_2.g;
                featureView.c.a();
                return;
        }
    }
}
