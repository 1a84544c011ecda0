/*
 * Accessibility delegate for the expand arrow, the counterpart of the collapse delegate: after the
 * default node setup it passes the expand description resource, resolved through the fragment's A,
 * to the node's s.
 */
package lanvalin;

import android.view.View;

import com.instabug.bug.R;

public final class ExpandArrowAccessibilityDelegate extends d3.a_2 {

    public final com.instabug.bug.view.reporting.x_2 instabugReportingFragment;

    public ExpandArrowAccessibilityDelegate(com.instabug.bug.view.reporting.x_2 instabugReportingFragment) {
        super();
        this.instabugReportingFragment = instabugReportingFragment;
    }

    @Override
    public void d(e3.m_2 info, View host) {
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);

        info.s(instabugReportingFragment.A(R.string.ibg_bug_report_arrow_handler_expand_description));
    }

}
