package app.ui.binding3;

import android.view.View;

import com.priratra.ontap.common.recyclerView.CustomRecyclerView;

import v4.a_2;

public final class RecyclerBinding implements a_2 {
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
