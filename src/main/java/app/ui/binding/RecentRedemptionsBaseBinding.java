/*
 * Base data binding for a recent redemptions screen, holding its two back buttons, state layout,
 * last-update text, list, header texts and scroll view. A subclass supplies the views from its
 * mapped array, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.views.state.StateLayout;

public abstract class RecentRedemptionsBaseBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton backButtonTop;
    public final StateLayout galriBexStateLayout;
    public final TextView lastUpdated;
    public final RecyclerView recentRedemptionsRecyclerview;
    public final ConstraintLayout rewardConstraintLayout;
    public final NestedScrollView scrollView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * rootView is stored as scrollView. The parameter order must stay aligned with the subclass
     * call.
     */
    public RecentRedemptionsBaseBinding(Object _bindingComponent, View _root, ImageButton backButton, ImageButton backButtonTop, StateLayout galriBexStateLayout, TextView lastUpdated, RecyclerView recentRedemptionsRecyclerview, ConstraintLayout rewardConstraintLayout, NestedScrollView rootView, TextView textViewSubtitle, TextView textViewTitle) {
        // 0 observable fields, so no change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.backButtonTop = backButtonTop;
        // The state layout field takes its own name from the parameter, not from the view id it is
        // mapped from.
        this.galriBexStateLayout = galriBexStateLayout;
        this.lastUpdated = lastUpdated;
        this.recentRedemptionsRecyclerview = recentRedemptionsRecyclerview;
        this.rewardConstraintLayout = rewardConstraintLayout;
        this.scrollView = rootView;
        // Parameter names differ from the fields: textViewSubtitle feeds subtitleView and
        // textViewTitle feeds titleView.
        this.subtitleView = textViewSubtitle;
        this.titleView = textViewTitle;
    }
}
