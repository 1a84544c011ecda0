package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/activity_no_connection; its caller looks the views up and hands them in. */
public final class NoConnectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button btnTryAgain;

    public final TextView textAppInfo;

    public NoConnectionBinding(ConstraintLayout rootView, Button btnTryAgain, TextView textAppInfo) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.textAppInfo = textAppInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
