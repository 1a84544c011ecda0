package ui.bindings2;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/list_item_public_comment: one comment of a ticket's details; the adapter looks the views up and hands them in.
 */
public final class PublicCommentItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView date;
    public final AppCompatTextView description;
    public final View divider;
    public final AppCompatTextView title;

    public PublicCommentItemBinding(ConstraintLayout rootView, AppCompatTextView date, AppCompatTextView description, View divider, AppCompatTextView title) {
        this.rootView = rootView;
        this.date = date;
        this.description = description;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
