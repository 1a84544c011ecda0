package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/clients_toolbar_search (bound by hand in GalvaNixPriroRexListFragment):
 * the clients search field and its close button. The root is passed twice, as the root and as
 * the toolbar itself.
 */
public final class CategoryBinding implements ViewBinding {
    public final EditText editText;
    public final ImageView closeButton;
    public final ConstraintLayout rootView;
    public final ConstraintLayout clientsToolbarSearchable;

    public CategoryBinding(EditText editText, ImageView closeButton, ConstraintLayout rootView, ConstraintLayout clientsToolbarSearchable) {
        this.editText = editText;
        this.closeButton = closeButton;
        this.rootView = rootView;
        this.clientsToolbarSearchable = clientsToolbarSearchable;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
