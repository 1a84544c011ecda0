/*
 * Holds two recyclers inflated separately from the task list layout and returns the first as its
 * root. Its code matches RecyclerPairBinding line for line, but it is a distinct type, so the two
 * are not interchangeable.
 */
package app.ui.binding3;

import android.view.View;
import com.priratra.beesforce.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.priratra.ontap.common.recyclerView.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairOtherBinding implements ViewBinding {
    public final CustomRecyclerView recyclerPrimary;
    public final CustomRecyclerView recyclerSecondary;

    public RecyclerPairOtherBinding(CustomRecyclerView recyclerPrimary, CustomRecyclerView recyclerSecondary) {
        this.recyclerPrimary = recyclerPrimary;
        this.recyclerSecondary = recyclerSecondary;
    }

    @Override
    public View getRoot() {
        return recyclerPrimary;
    }

    /** Two of the task list's recyclers (layout/task_list_recycler), the primary one the root. */
    public static RecyclerPairOtherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the recycler itself, so the cast to
        // CustomRecyclerView works even when a parent is given.
        CustomRecyclerView recyclerPrimary = (CustomRecyclerView) inflater.inflate(R.layout.task_list_recycler, parent, false);
        CustomRecyclerView recyclerSecondary = (CustomRecyclerView) inflater.inflate(R.layout.task_list_recycler, parent, false);
        // With attachToParent true, only recyclerPrimary joins parent, and parent must then be
        // non-null. recyclerSecondary is left unattached in both cases.
        if (attachToParent) {
            parent.addView(recyclerPrimary);
        }
        return new RecyclerPairOtherBinding(recyclerPrimary, recyclerSecondary);
    }
}
