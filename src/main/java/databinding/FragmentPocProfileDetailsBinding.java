/*
 * Inflates or wraps the poc profile details layout: a back button, an included poc info section,
 * an included delivery window card and a call button. bind resolves them in that order and turns
 * each include into its nested binding as soon as it is found. It throws for the first missing
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/** The view binding of layout/fragment_poc_profile_details. */
public final class FragmentPocProfileDetailsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageButton imageButtonBack;

    public final PocInfoBinding pocInfo;

    /**
     * Nested card binding. Its bind needs a ConstraintLayout root with all eight of its children,
     * or it throws before this screen's call button is checked.
     */
    public final DeliveryWindowCardBinding deliveryWindow;

    public final ImageButton buttonCall;

    private FragmentPocProfileDetailsBinding(ConstraintLayout rootView, ImageButton imageButtonBack, PocInfoBinding pocInfo, DeliveryWindowCardBinding deliveryWindow, ImageButton buttonCall) {
        this.rootView = rootView;
        this.imageButtonBack = imageButtonBack;
        this.pocInfo = pocInfo;
        this.deliveryWindow = deliveryWindow;
        this.buttonCall = buttonCall;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPocProfileDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same inflate pattern: no attaching during inflation, then addView only when
     * asked, which requires a non-null parent.
     */
    public static FragmentPocProfileDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_poc_profile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPocProfileDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageButton_back;
            ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonBack == null) {
                break missingId;
            }
            id = R.id.poc_info;
            View pocInfo = ViewBindings.findChildViewById(rootView, id);
            if (pocInfo == null) {
                break missingId;
            }
            PocInfoBinding pocInfoBinding = PocInfoBinding.bind(pocInfo);
            id = R.id.delivery_window;
            View deliveryWindow = ViewBindings.findChildViewById(rootView, id);
            if (deliveryWindow == null) {
                break missingId;
            }
            // Any error thrown here names a child of the card rather than the card's own id, since
            // the outer lookup has already succeeded.
            DeliveryWindowCardBinding deliveryWindowBinding = DeliveryWindowCardBinding.bind(deliveryWindow);
            id = R.id.button_call;
            ImageButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }
            return new FragmentPocProfileDetailsBinding((ConstraintLayout) rootView, imageButtonBack, pocInfoBinding, deliveryWindowBinding, buttonCall);
        }
        // id is the first outer child not found: the back button, either include, or the call
        // button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
