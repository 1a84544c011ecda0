/*
 * Wraps an inflated row that holds two required text views, title and code. inflate inflates
 * without attaching, adds the root to the parent when asked, and then calls bind. bind looks up
 * the title first and the code second, and builds the binding only when both exist. Otherwise it
 * throws with the name of the first missing id. The root must be a LinearLayout, or the cast in
 * bind fails.
 */
package app.kpi3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/task_history_detail_pdv_item_layout: one point of sale of a task history: its name and code.
 */
public final class TaskHistoryDetailPdvItemLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textViewTitle;
    public final TextView textViewCode;

    private TaskHistoryDetailPdvItemLayoutBinding(LinearLayout rootView, TextView textViewTitle, TextView textViewCode) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
        this.textViewCode = textViewCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaskHistoryDetailPdvItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated row is returned; the parent only lends layout
        // params here.
        View root = inflater.inflate(R.layout.task_history_detail_pdv_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskHistoryDetailPdvItemLayoutBinding bind(View rootView) {
        // id holds whichever lookup ran last, so on failure it names the absent view; if the code
        // view is missing, it is R.id.text_view_code.
        int id;
        id = R.id.text_view_title;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle != null) {
            id = R.id.text_view_code;
            TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewCode != null) {
                return new TaskHistoryDetailPdvItemLayoutBinding((LinearLayout) rootView, textViewTitle, textViewCode);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
