/*
 * Builds the bug report entry and the entries under it, using ReportPluginBase to turn the
 * category tree into nodes. createBugPlugin sets the icon, the localized title and description,
 * the click listener and the sub-entries taken from the remote categories filed under
 * report-a-problem. The createPlugin override sets g = 0 on every child, the same value the top
 * entry gets.
 */
package report.plugin;

import android.content.Context;

import accessibility.LocalizedStrings;
import accessibility.StringFormatter;

import app.core.actions.QuestionStrings;

import categories.ReportCategory;

import com.instabug.bug.R;

import status.SdkStatus;

/**
 * Builds the bug report plugin and its sub-plugins.
 */
public final class BugReportPlugin extends ReportPluginBase {

    @Override
    public final com.instabug.library.core.plugin.b_2 createPlugin(ReportCategory reportCategory, com.instabug.library.core.plugin.b_2 parentPlugin, String reportType, int index) {
        // The base builds this child and its subtree through createPluginList, which calls back
        // into this override, so g = 0 reaches every level.
        com.instabug.library.core.plugin.b_2 plugin = super.createPlugin(reportCategory, parentPlugin, reportType, index);
        plugin.g = 0;
        return plugin;
    }

    public final com.instabug.library.core.plugin.b_2 createBugPlugin(Context context) {
        com.instabug.library.core.plugin.b_2 bugPlugin = new com.instabug.library.core.plugin.b_2();
        bugPlugin.a = 0;
        bugPlugin.d = R.drawable.ibg_core_ic_report_bug;
        // Each string is looked up in the locale from SdkStatus and then passed through
        // StringFormatter under its QuestionStrings key.
        bugPlugin.b = StringFormatter.resolve(QuestionStrings.Key.REPORT_BUG, LocalizedStrings.getString(R.string.IBGPromptOptionsReportBug, context, SdkStatus.getLocale(context), null));
        bugPlugin.c = StringFormatter.resolve(QuestionStrings.Key.REPORT_BUG_DESCRIPTION, LocalizedStrings.getString(R.string.ib_bug_report_bug_description, context, SdkStatus.getLocale(context), null));
        bugPlugin.f = new ReportBugClickListener(this, context);
        bugPlugin.n = true;
        // "bug" selects the report-a-problem categories; when none are stored, the list is empty.
        bugPlugin.k = loadRemoteSubCategories("bug");
        bugPlugin.g = 0;
        return bugPlugin;
    }
}
