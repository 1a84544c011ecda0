package databinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/refresh_token_data; its caller looks the views up and hands them in. */
public final class RefreshTokenButtonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button buttonRefreshData;

    public RefreshTokenButtonBinding(Button buttonRefreshData, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.buttonRefreshData = buttonRefreshData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
