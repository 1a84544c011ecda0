/*
 * Inflates a justification check item row and binds its image, label and inner row layout. If a
 * view is missing, it throws a NullPointerException naming the first absent one. The inflated view
 * is cast to ConstraintLayout and kept as root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

public final class JustificationItemBinding implements ViewBinding {

    public final ConstraintLayout relativeLayoutItemRow;

    public final TextView labelText;

    public final ImageView imageView;

    public final ConstraintLayout root;

    /**
     * Arguments come in the order image, label, root, row, which is not the field order, and
     * inflate passes them this way.
     */
    public JustificationItemBinding(ImageView imageView, TextView labelText, ConstraintLayout root, ConstraintLayout rowLayout) {
        this.root = root;
        this.imageView = imageView;
        this.relativeLayoutItemRow = rowLayout;
        this.labelText = labelText;
    }

    public static JustificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against the parent without attaching; this class has no attaching overload, so
        // adding the view is up to the caller.
        View v = inflater.inflate(R.layout.item_justification_check, parent, false);
        int id;
        {
            // The order is image, row layout, label, and id keeps the last id tried, so on failure
            // it names the first absent view.
            id = R.id.imageView_item_img;
            android.widget.ImageView imageView_item_img = ViewBindings.findChildViewById(v, id);
            if (imageView_item_img != null) {
                id = R.id.relativeLayout_item_row;
                androidx.constraintlayout.widget.ConstraintLayout relativeLayout_item_row = ViewBindings.findChildViewById(v, id);
                if (relativeLayout_item_row != null) {
                    id = R.id.textView_item_label;
                    android.widget.TextView textView_item_label = ViewBindings.findChildViewById(v, id);
                    if (textView_item_label != null) {
                        return new JustificationItemBinding(imageView_item_img, textView_item_label, (ConstraintLayout) v, relativeLayout_item_row);
                    }
                }
            }
        }
        {
            String resourceName = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public View getRoot() {
        return root;
    }
}
