package app.ui.binding3;

import android.view.View;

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
        // The primary list is the root view. recyclerSecondary is held but never returned as the
        // root.
        return recyclerPrimary;
    }
}
