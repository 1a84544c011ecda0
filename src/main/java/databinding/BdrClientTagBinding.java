/*
 * Wraps the route-of-the-day tag for whoever builds it. Both fields are TextViews, the constructor
 * stores them unchecked, and getRoot returns the first.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of the route-of-the-day tag in layout/item_bdr_client.xml (a lone TextView). */
public final class BdrClientTagBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView textViewTagRouteOfTheDay;

    public BdrClientTagBinding(TextView rootView, TextView textViewTagRouteOfTheDay) {
        this.rootView = rootView;
        this.textViewTagRouteOfTheDay = textViewTagRouteOfTheDay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
