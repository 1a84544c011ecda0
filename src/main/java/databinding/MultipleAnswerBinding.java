/*
 * Holds the multiple answer screen's button, list and error text under its ConstraintLayout root;
 * the caller supplies every view to the constructor, and getRoot returns that root with its
 * concrete type.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/fragment_multiple_answer.
 */
public final class MultipleAnswerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton panelButton;
    public final RecyclerView recyclerView;
    public final TextView textViewError;

    /**
     * No null checks: whatever the caller passes, null included, is stored as is.
     */
    public MultipleAnswerBinding(ConstraintLayout rootView, BFButton panelButton, RecyclerView recyclerView, TextView textViewError) {
        this.rootView = rootView;
        this.panelButton = panelButton;
        this.recyclerView = recyclerView;
        this.textViewError = textViewError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
