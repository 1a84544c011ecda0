/*
 * Inflates the state view layout and checks that all eight required children exist before exposing
 * them as fields next to the LinearLayout root. inflate hands the new tree to bind. bind walks the
 * children through nested null checks and either constructs the binding or throws once for
 * whichever view was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

/** Binding of layout/state_view.xml, the content of CSStateView. */
public final class StateViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView stateImageView;
    public final TextView stateTitleView;
    public final TextView stateDescriptionView;
    public final Button stateButtonView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView messageView;

    public StateViewBinding(LinearLayout rootView, ImageView stateImageView, TextView stateTitleView,
            TextView stateDescriptionView, Button stateButtonView, AppCompatImageView iconView,
            AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView messageView) {
        this.rootView = rootView;
        this.stateImageView = stateImageView;
        this.stateTitleView = stateTitleView;
        this.stateDescriptionView = stateDescriptionView;
        this.stateButtonView = stateButtonView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
    }

    /**
     * Inflates with attachToParent false and then calls parent.addView itself when asked, so
     * parent must be non-null whenever attachToParent is true. There is no one-argument overload
     * here, so every caller passes a parent argument, even if it is null.
     */
    public static StateViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each level of nesting moves id forward before its lookup. When a lookup returns null,
     * control skips every remaining level and reaches the throw with id still naming that view.
     * For example, if stateButtonView is absent, the first four assignments have run and the
     * message names R.id.stateButtonView.
     */
    public static StateViewBinding bind(View root) {
        int id = R.id.stateImageView;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.stateTitleView;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.stateDescriptionView;
                TextView description = ViewBindings.findChildViewById(root, id);
                if (description != null) {
                    id = R.id.stateButtonView;
                    Button button = ViewBindings.findChildViewById(root, id);
                    if (button != null) {
                        id = R.id.iconView;
                        AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
                        if (icon != null) {
                            id = R.id.titleView;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
                            if (titleText != null) {
                                id = R.id.subtitleView;
                                AppCompatTextView subtitle = ViewBindings.findChildViewById(root, id);
                                if (subtitle != null) {
                                    id = R.id.messageView;
                                    AppCompatTextView message = ViewBindings.findChildViewById(root, id);
                                    if (message != null) {
                                        // Reached only when all eight lookups found a view; the
                                        // root must be a LinearLayout or the cast throws
                                        // ClassCastException.
                                        return new StateViewBinding((LinearLayout) root, image, title, description,
                                                button, icon, titleText, subtitle, message);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Declared as View rather than LinearLayout; the rootView field keeps the narrower type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
