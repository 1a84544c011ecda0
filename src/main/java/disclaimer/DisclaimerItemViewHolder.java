package disclaimer;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * View holder to be used in case a single view is being reused inside a ListView, so this caching of the ListView
 * row avoids the wasted use of findViewById() on each call to getView() in {@link DisclaimerAdapter}
 */
@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public final class DisclaimerItemViewHolder {

    /**
     * Text representing {@link DisclaimerItem} key value view
     */
    public TextView keyView;

    /**
     * Text representing {@link DisclaimerItem} object value view
     */
    public TextView valueView;

    /**
     * Constructor for DisclaimerItemViewHolder
     */
    public DisclaimerItemViewHolder() {
    }
}
