package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_poc_profile_feed_list_item: the feed item's date, message and title, in the order
 * IxlaVikAdapter looks them up.
 */
public final class FragmentGalriBexFeedListItemBinding implements ViewBinding {

  public final LinearLayout root;

  public final TextView date;

  public final TextView message;

  public final TextView title;

  public FragmentGalriBexFeedListItemBinding(
      LinearLayout root, TextView date, TextView message, TextView title) {
    this.root = root;
    this.date = date;
    this.message = message;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
