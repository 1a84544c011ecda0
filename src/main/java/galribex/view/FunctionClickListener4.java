package galribex.view;

import android.view.View;

import ki0.l_2;
import app.support.runtime.h_2;

/**
 * Adapts the phone-click function to a click listener and passes the clicked view through
 * unchanged.
 */
public final class FunctionClickListener4
implements View.OnClickListener {
    public final l_2 function;

    public FunctionClickListener4(PocOwnerPhoneClickListener pocOwnerPhoneClickListener) {
        this.function = pocOwnerPhoneClickListener;
    }

    @Override
    public final void onClick(View view) {
        l_2 function = this.function;
        h_2.g(function, "$tmp0");
        function.invoke(view);
    }
}
