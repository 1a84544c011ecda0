/*
 * Holds the icon and text views of one item as final fields, filled once by a subclass. No fields
 * are observed, so callers set the image and text on them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
    // Static marker, not read in this class
    public static final int INIT_MARKER = 0;

    public final ImageView iconView;

    public final TextView textView;

    public IconTextItemBinding(Object _bindingComponent, View _root,
            ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }
}
