package app.ui.binding3;

import android.view.View;

import com.priratra.ontap.common.recyclerView.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final CustomRecyclerView recycler;

    public RecyclerBinding(CustomRecyclerView recycler) {
        this.recycler = recycler;
    }

    /**
     * The single CustomRecyclerView is itself the root view.
     */
    @Override
    public View getRoot() {
        return recycler;
    }
}
