/*
 * Accessibility delegate for the visual steps view: after the default node setup it passes the
 * disclaimer text to the node's o. Through b it then adds an action pairing ACTION_CLICK with the
 * text that A gives for the disclaimer action description resource.
 */
package lanvalin;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.bug.R;

public final class VisualStepsAccessibilityDelegate extends d3.a_2 {

    public final com.instabug.bug.view.reporting.x_2 fragment;
    /**
     * Text passed to o on every node setup; set once in the constructor.
     */
    public final String disclaimer;

    public VisualStepsAccessibilityDelegate(com.instabug.bug.view.reporting.x_2 instabugReportingFragment, String disclaimer) {
        super();
        this.fragment = instabugReportingFragment;
        this.disclaimer = disclaimer;
    }

    @Override
    public void d(e3.m_2 info, View host) {
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);

        info.o(disclaimer);

        info.b(new e3.m_2.a_2(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        fragment.A(R.string.ibg_bug_report_visual_steps_disclaimer_action_description)
                )
        );
    }
}
