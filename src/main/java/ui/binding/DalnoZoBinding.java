package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/view_contextual_sync, the content that DalnoZo inflates.
 */
public final class DalnoZoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton button;
    public final TextView messageText;

    public DalnoZoBinding(ConstraintLayout rootView, BFButton button, TextView messageText) {
        this.rootView = rootView;
        this.button = button;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
