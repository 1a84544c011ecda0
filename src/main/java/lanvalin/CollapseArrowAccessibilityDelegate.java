/*
 * Accessibility delegate for the collapse arrow: it keeps the default node setup, then passes the
 * collapse description resource, resolved through the fragment's A, to the node's s.
 */
package lanvalin;

import android.view.View;

import com.instabug.bug.R;

public final class CollapseArrowAccessibilityDelegate extends d3.a_2 {

    public final com.instabug.bug.view.reporting.x_2 fragment;

    public CollapseArrowAccessibilityDelegate(com.instabug.bug.view.reporting.x_2 instabugReportingFragment) {
        super();
        fragment = instabugReportingFragment;
    }

    @Override
    public void d(e3.m_2 info, View host) {
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);

        info.s(fragment.A(R.string.ibg_bug_report_arrow_handler_collapse_description));
    }

}
