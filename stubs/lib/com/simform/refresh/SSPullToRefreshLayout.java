package com.simform.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for Simform's pull-to-refresh library (com.simform.refresh), which no
 * registry here serves. It hands the pull gesture to AndroidX's SwipeRefreshLayout: a pull down
 * from the top of the content calls the listener, and setRefreshing shows or hides the spinner.
 * The custom header view that the real library animates is not drawn; the spinner shows instead.
 */
public class SSPullToRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SSPullToRefreshLayout(Context context) {
        super(context);
    }

    public SSPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    /** The given header is not attached: SwipeRefreshLayout's spinner stands for it. */
    public void setRefreshView(View view) {
    }
}
