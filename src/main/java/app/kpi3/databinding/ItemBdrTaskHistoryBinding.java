/*
 * Wraps an inflated task history row and holds its three child views, all required. inflate
 * inflates the row without attaching it, adds the root to the parent only when asked, and then
 * hands the root to bind. bind looks the views up one at a time in a fixed order and builds the
 * binding only when all three are found. The root is cast to LinearLayout, so a layout with a
 * different root type fails in bind with a ClassCastException.
 */
package app.kpi3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/item_bdr_task_history: one BDR task history row: status icon, name and point-of-sale count.
 */
public final class ItemBdrTaskHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageViewInfoIndicator;
    public final TextView textViewTitle;
    public final TextView textViewPdvCount;

    private ItemBdrTaskHistoryBinding(LinearLayout rootView, ImageView imageViewInfoIndicator, TextView textViewTitle, TextView textViewPdvCount) {
        this.rootView = rootView;
        this.imageViewInfoIndicator = imageViewInfoIndicator;
        this.textViewTitle = textViewTitle;
        this.textViewPdvCount = textViewPdvCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    public static ItemBdrTaskHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root, which is what bind needs;
        // the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_bdr_task_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBdrTaskHistoryBinding bind(View rootView) {
        // id keeps the last id looked up, so after a failed lookup it names the missing view. If
        // the title is absent, for example, id still holds R.id.text_view_title when the message
        // is built.
        int id;
        id = R.id.image_view_info_indicator;
        ImageView imageViewInfoIndicator = ViewBindings.findChildViewById(rootView, id);
        if (imageViewInfoIndicator != null) {
            id = R.id.text_view_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle != null) {
                id = R.id.text_view_pdv_count;
                TextView textViewPdvCount = ViewBindings.findChildViewById(rootView, id);
                if (textViewPdvCount != null) {
                    return new ItemBdrTaskHistoryBinding((LinearLayout) rootView, imageViewInfoIndicator, textViewTitle, textViewPdvCount);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
