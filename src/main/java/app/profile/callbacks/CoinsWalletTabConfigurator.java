/*
 * Labels each month tab of the coins wallet screen for a TabLayoutMediator. For tab position i it
 * reads the activity's monthlyCoins entry at the same index and formats that entry's period as a
 * month name. It then shows the name in the shared layout_tab_task_history tab view, with that
 * view's number field hidden. Tab positions must line up one-to-one with monthlyCoins, and the
 * final tab's title is made bold.
 */
package app.profile.callbacks;

import android.view.View;
import android.widget.TextView;

import com.priratra.beesforce.R;
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import coins3.CoinsModel;
import formatting.PeriodFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class CoinsWalletTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final CoinsWalletActivity activity;

    public CoinsWalletTabConfigurator(CoinsWalletActivity coinsWalletActivity) {
        this.activity = coinsWalletActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        TextView numberView;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The cast and the list lookup run before any view work, so a position past the end of
        // monthlyCoins throws here and the tab gets no custom view.
        String monthName = PeriodFormatter.monthName(0, 2, this.activity, ((CoinsModel) this.activity.monthlyCoins.get(i)).getPeriod());
        tab.setCustomView(R.layout.layout_tab_task_history);
        TextView titleView = null;
        View view = tab.getCustomView();
        if (view == null) {
            numberView = null;
        } else {
            numberView = (TextView) view.findViewById(R.id.text_view_number);
        }
        if (numberView != null) {
            // 8 is View.GONE, so the count slot takes no space and only the month title shows.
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
        if (i == this.activity.monthlyCoins.size() - 1) {
            View view3 = tab.getCustomView();
            TextView lastTitleView = view3 == null ? null : (TextView) view3.findViewById(R.id.text_view_title);
            if (lastTitleView != null) {
                // Style 1 is Typeface.BOLD. With three monthlyCoins entries, only position 2
                // reaches this line.
                lastTitleView.setTypeface(null, 1);
            }
        }
    }
}
