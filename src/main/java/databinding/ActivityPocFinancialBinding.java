package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

/** The view binding of layout/activity_poc_financial; its caller looks the views up and hands them in. */
public final class ActivityPocFinancialBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CustomActionBarHeader actionBar;

    public ActivityPocFinancialBinding(ConstraintLayout rootView, CustomActionBarHeader actionBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
