/*
 * Holds one contact button's views in a LinearLayout: an icon, a title, and two value lines. The
 * constructor stores each as given.
 */
package ui.bindings2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/cs_new_contact_us_button.xml, which CSButtonNewContacUs binds itself. */
public final class ContactUsButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconImageView;
    public final TextView titleTextView;
    /**
     * The primary and secondary values are separate TextViews, so each line can be set or hidden
     * on its own.
     */
    public final TextView primaryValueText;
    public final TextView secondaryValueText;

    public ContactUsButtonBinding(LinearLayout rootView, ImageView iconImageView, TextView titleTextView,
            TextView primaryValueText, TextView secondaryValueText) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.primaryValueText = primaryValueText;
        this.secondaryValueText = secondaryValueText;
    }

    /**
     * Declared to return View, so callers that need the LinearLayout use the public rootView field
     * instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
