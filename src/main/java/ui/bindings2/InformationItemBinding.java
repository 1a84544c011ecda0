package ui.bindings2;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/item_ticket_details_information: one field of a ticket's details; the adapter looks the views up and hands them in.
 */
public final class InformationItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView content;
    public final AppCompatTextView title;

    public InformationItemBinding(ConstraintLayout rootView, AppCompatTextView content, AppCompatTextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
