/*
 * Holds the views of the stateview layout, which the caller passes in ready-made since this class
 * has no inflate or bind. Besides the button, image, progress bar and two text views, it keeps a
 * ConstraintLayout Group, which sets the visibility of all the views it references at once.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/stateview.xml, which StateView inflates and binds itself. */
public final class StateviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A Group draws nothing itself; during layout its visibility is applied to each view it lists.
     */
    public final Group stateView;
    public final AppCompatButton stateViewButton;
    public final AppCompatImageView stateViewImage;
    public final ProgressBar stateViewLoading;
    public final AppCompatTextView stateViewMessageSubTitle;
    public final AppCompatTextView stateViewMessageTitle;

    public StateviewBinding(ConstraintLayout rootView, Group stateView, AppCompatButton stateViewButton,
            AppCompatImageView stateViewImage, ProgressBar stateViewLoading,
            AppCompatTextView stateViewMessageSubTitle, AppCompatTextView stateViewMessageTitle) {
        this.rootView = rootView;
        this.stateView = stateView;
        this.stateViewButton = stateViewButton;
        this.stateViewImage = stateViewImage;
        this.stateViewLoading = stateViewLoading;
        this.stateViewMessageSubTitle = stateViewMessageSubTitle;
        this.stateViewMessageTitle = stateViewMessageTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
