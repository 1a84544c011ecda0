package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;

/** The view binding of layout/checkin_button_fragment_layout; its caller looks the views up and hands them in. */
public final class CheckInButtonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final BFFooterButton button;

    public CheckInButtonBinding(ConstraintLayout rootView, BFFooterButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
