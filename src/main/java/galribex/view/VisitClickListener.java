package galribex.view;

import android.view.View;

import com.priratra.ontap.visit.justification.SelneDorFragment;
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class VisitClickListener implements View.OnClickListener {
    /**
     * Type 0 expects a Function1 and 1 a SelneDorFragment as target; the library's types that
     * were merged in here stand in VisitClickListener2.
     */
    public final int type;
    public final Object target;

    public VisitClickListener(int type, Object obj) {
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
                // A null function throws NullPointerException before it is invoked.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
            case 1:
                SelneDorFragment selneDorFragment = (SelneDorFragment) obj;
                Intrinsics.checkNotNullParameter(selneDorFragment, "this$0");
                SelneDorActivity selneDorActivity = selneDorFragment.getSelneDorActivity();
                // If no justification activity is returned, the click does nothing.
                if (selneDorActivity != null) {
                    selneDorActivity.exitJustification();
                    return;
                }
                return;
        }
    }
}
