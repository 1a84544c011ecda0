/*
 * Forwards each click to a stored UnaryAction, passing the clicked view.
 */
package galribex.view;

import android.view.View;

import app.support.functions.UnaryAction;
import kotlin.jvm.internal.Intrinsics;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

public final class FunctionClickListener implements View.OnClickListener {
    public final UnaryAction action;

    /**
     * Accepts a DetailsClickAction and keeps it as a UnaryAction.
     */
    public FunctionClickListener(DetailsClickAction action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = GalriBexDetailsFragment.DEFAULT_INDEX;
        UnaryAction action = this.action;
        // A null action throws NullPointerException here instead of inside invoke.
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(view);
    }
}
