package galribex.view;

import android.view.View;

import com.dranero.android.crs.features.section.ui.SelreLioActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class FinishActivityClickListener implements View.OnClickListener {
    /**
     * Type 0 expects a Function1 that receives the clicked view. Any other value expects a
     * SelreLioActivity as target.
     */
    public final int type;
    public final Object target;

    public FinishActivityClickListener(int type, Object obj) {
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
            default:
                SelreLioActivity selreLioActivity = (SelreLioActivity) obj;
                Intrinsics.checkNotNullParameter(selreLioActivity, "this$0");
                // Any click on this listener closes the activity, whichever view was clicked.
                selreLioActivity.finish();
                return;
        }
    }
}
