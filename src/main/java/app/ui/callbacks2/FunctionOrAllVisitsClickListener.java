package app.ui.callbacks2;

import android.view.View;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import com.priratra.ontap.visit.ToolbarFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.visit3.VisitFilter;

/**
 * Click listener shared by several callers; {@code type} selects how the click is handled.
 */
public final class FunctionOrAllVisitsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: 0 takes a Function1 that receives the clicked view, and any
     * other value a ToolbarFragment. A mismatch fails only on click, as ClassCastException.
     */
    public FunctionOrAllVisitsClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 tmp0 = (Function1) this.target;
                int i = GalvaNixCategoryFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(view);
                return;
            default:
                ToolbarFragment this$0 = (ToolbarFragment) this.target;
                int i2 = ToolbarFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The filter is applied together with its display label, taken from the fragment's
                // resources at click time.
                this$0.getVisitViewModel().setFilter(VisitFilter.ALL_VISITS, this$0.getString(R.string.red_flags_filter_all_visit));
                return;
        }
    }
}
