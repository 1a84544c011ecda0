/*
 * Labels each month tab of the DordeRiaActivity screen for a TabLayoutMediator, taking the title
 * from the getItems() entry at the tab's position and formatting its period as a month name. The
 * stored receiver is a plain Object that is cast to DordeRiaActivity on every call, so a receiver
 * of any other type fails with ClassCastException only once the first tab is configured. The
 * number view in the reused tab layout is hidden, and the tab for the last item gets a bold title.
 */
package app.profile.callbacks;

import android.view.View;
import android.widget.TextView;

import com.priratra.beesforce.R;
import com.priratra.ontap.profile.views.activity.DordeRiaActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.evnenor.DordeRiaModel;
import formatting.PeriodFormatter;
import kotlin.jvm.internal.Intrinsics;

// The DordeRia activity's month tabs (the merged Crashlytics continuation and flow-event consumer are dropped: no caller reaches them)
public final class CompositeCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object receiver;

    public CompositeCallback(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        TextView numberView;
        DordeRiaActivity activity = (DordeRiaActivity) this.receiver;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Unlike the coins wallet tabs, the period is formatted with the arguments 4 and 6 instead
        // of 0 and 2, so the same period can yield different text on the two screens.
        String monthName = PeriodFormatter.monthName(4, 6, activity, ((DordeRiaModel) activity.getItems().get(i)).getPeriod());
        tab.setCustomView(R.layout.layout_tab_task_history);
        TextView titleView = null;
        View view = tab.getCustomView();
        if (view == null) {
            numberView = null;
        } else {
            numberView = (TextView) view.findViewById(R.id.text_view_number);
        }
        if (numberView != null) {
            // 8 is View.GONE, which removes the number slot from the tab's layout.
            numberView.setVisibility(8);
        }
        View view2 = tab.getCustomView();
        if (view2 != null) {
            titleView = (TextView) view2.findViewById(R.id.text_view_title);
        }
        if (titleView != null) {
            titleView.setText(monthName);
        }
        // The last tab is shown in bold
        if (i == activity.getItems().size() - 1) {
            View view3 = tab.getCustomView();
            TextView lastTitleView = view3 == null ? null : (TextView) view3.findViewById(R.id.text_view_title);
            if (lastTitleView != null) {
                lastTitleView.setTypeface(null, 1);
            }
        }
    }
}
