/*
 * Holds the GalriBex feed views: a scrolling root, the publish area (message field, publish
 * counter, post button, and its Group and LinearLayout), a posts title, a state layout and the
 * feed recycler. It keeps the references its constructor receives and returns the NestedScrollView
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFButton;

/** The view binding of layout/fragment_poc_profile_feed; its caller looks the views up and hands them in. */
public final class GalriBexFeedBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final BFButton btnPost;

    public final EditText edtPublishMessage;

    public final Group groupPublish;

    public final LinearLayout linearPublish;

    public final RecyclerView recyclerFeed;

    public final StateLayout stateLayout;

    public final TextView txtPostsTitle;

    public final TextView txtPublishCounter;

    /**
     * Each argument is kept as is. groupPublish is a ConstraintLayout Group, which holds no child
     * views of its own and only applies visibility or elevation to the views it references.
     */
    public GalriBexFeedBinding(NestedScrollView rootView, BFButton btnPost, EditText edtPublishMessage, Group groupPublish, LinearLayout linearPublish, RecyclerView recyclerFeed, StateLayout stateLayout, TextView txtPostsTitle, TextView txtPublishCounter) {
        this.rootView = rootView;
        this.btnPost = btnPost;
        this.edtPublishMessage = edtPublishMessage;
        this.groupPublish = groupPublish;
        this.linearPublish = linearPublish;
        this.recyclerFeed = recyclerFeed;
        this.stateLayout = stateLayout;
        this.txtPostsTitle = txtPostsTitle;
        this.txtPublishCounter = txtPublishCounter;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
