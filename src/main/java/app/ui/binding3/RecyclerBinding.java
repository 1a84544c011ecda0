/*
 * Binding whose whole layout is one CustomRecyclerView, inflated from task_list_recycler.
 */
package app.ui.binding3;

import android.view.View;
import com.priratra.beesforce.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.priratra.ontap.common.recyclerView.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final CustomRecyclerView recycler;

    public RecyclerBinding(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return recycler;
    }

    /** The task list's recycler, from layout/task_list_recycler. */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the recycler itself rather than the
        // parent, which the cast relies on. When attachToParent is true, parent must not be null.
        CustomRecyclerView recycler = (CustomRecyclerView) inflater.inflate(R.layout.task_list_recycler, parent, false);
        if (attachToParent) {
            parent.addView(recycler);
        }
        return new RecyclerBinding(recycler);
    }
}
