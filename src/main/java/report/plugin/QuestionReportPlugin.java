/*
 * Builds the ask-a-question entry and its sub-entries in the same way as the bug plugin, but with
 * the question icon, the question strings, an AskQuestionClickListener and g = 3. Sub-entries come
 * from the remote categories filed under ask-a-question. The createPlugin override sets g = 3 on
 * each of them and, through the recursion in the base, on their children too.
 */
package report.plugin;

import android.content.Context;

import accessibility.LocalizedStrings;
import accessibility.StringFormatter;

import app.core.actions.QuestionStrings;

import categories.ReportCategory;

import com.instabug.chat.R;

import status.SdkStatus;

/**
 * Builds the ask-a-question plugin and its sub-plugins.
 */
public final class QuestionReportPlugin extends ReportPluginBase {

    @Override
    public final com.instabug.library.core.plugin.b_2 createPlugin(ReportCategory reportCategory, com.instabug.library.core.plugin.b_2 parentPlugin, String reportType, int index) {
        // super builds the child and its subtree; because createPluginList calls createPlugin
        // virtually, every nested child passes through this override.
        com.instabug.library.core.plugin.b_2 plugin = super.createPlugin(reportCategory, parentPlugin, reportType, index);
        plugin.g = 3;
        return plugin;
    }

    public final com.instabug.library.core.plugin.b_2 createQuestionPlugin(Context context) {
        com.instabug.library.core.plugin.b_2 questionPlugin = new com.instabug.library.core.plugin.b_2();
        questionPlugin.a = 2;
        questionPlugin.n = true;
        questionPlugin.d = R.drawable.ibg_core_ic_question;

        // The title string is fetched once here and resolved under REPORT_QUESTION below.
        String askQuestionTitle = LocalizedStrings.getString(
                com.instabug.library.R.string.askAQuestionHeader,
                context,
                SdkStatus.getLocale(context),
                null
        );

        // Question
        questionPlugin.b = StringFormatter.resolve(QuestionStrings.Key.REPORT_QUESTION, askQuestionTitle);
        questionPlugin.c = StringFormatter.resolve(QuestionStrings.Key.REPORT_QUESTION_DESCRIPTION, LocalizedStrings.getString(
                com.instabug.library.R.string.ib_bug_report_question_description,
                context,
                SdkStatus.getLocale(context),
                null
        ));
        questionPlugin.f = new AskQuestionClickListener(context, this);
        // The key must be exactly "ask a question"; any other string falls to the default branch
        // and gives an empty list.
        questionPlugin.k = loadRemoteSubCategories("ask a question");
        questionPlugin.g = 3;
        return questionPlugin;
    }
}
