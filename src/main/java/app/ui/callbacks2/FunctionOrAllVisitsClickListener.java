/*
 * Dispatches a click by type: 0 forwards the clicked view to a Kotlin function, and any other type
 * resets the toolbar fragment's visit filter to all visits with a localized label.
 */
package app.ui.callbacks2;

import android.view.View;

import com.priratra.beesforce.R;
import com.priratra.ontap.visit.ToolbarFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.visit3.VisitFilter;

/**
 * Click listener shared by several callers; {@code type} selects how the click is handled.
 */
public final class FunctionOrAllVisitsClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its runtime type must match type: a Function1 for 0 and a ToolbarFragment otherwise. A
     * mismatch throws ClassCastException on click.
     */
    public final Object target;

    public FunctionOrAllVisitsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function1 onClick = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onClick, "$tmp0");
                onClick.invoke(view);
                return;
            default:
                ToolbarFragment toolbarFragment = (ToolbarFragment) this.target;
                Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
                // The label is looked up on each click, so the fragment must still be attached for
                // getString to succeed.
                toolbarFragment.getVisitViewModel().setFilter(VisitFilter.ALL_VISITS, toolbarFragment.getString(R.string.red_flags_filter_all_visit));
                return;
        }
    }
}
