/*
 * Shared logic for the report entries. createPlugin turns a ReportCategory into a b_2 node, and
 * createPluginList calls createPlugin for each category in a list; each call builds that node's
 * own children, so a whole category tree becomes a node tree. loadRemoteSubCategories feeds this
 * walk from the JSON category array cached in PersistableSettings, choosing the slug that fits the
 * report type. Two static helpers act on the current bug in TicketRepository: one stores a custom
 * attachment path, and the other replaces the view inspection for the current activity.
 */
package report.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import bugs.TicketRepository;

import categories.ReportCategory;

import com.instabug.bug.BugPlugin;

import executor.AppExecutor;

import app.helpers.ExtraFieldRegistry;

import inspection.ViewInspectionHolder;

import java.util.ArrayList;
import java.util.List;

import logging.SdkLog;

import org.json.JSONArray;
import org.json.JSONException;

import review.DynamicReviewScreenViewModel;
import review.ViewInspectionCancelTask;

import settings.LocalSettings;
import settings.PersistableSettings;

import app.chat.ActivityTracker;

import app.feature.impl.ActivityUtils;

/**
 * Base of the report plugins (bug, feedback, question) and their sub-plugins.
 */
public abstract class ReportPluginBase {

    /**
     * Used to custom the attachment
     *
     * @param uri {@link Uri} of the attachment
     */
    public static void setCustomAttachmentPath(Uri uri) {
        // The lookup may return null, so the result is null-checked before its context is used.
        BugPlugin bugPlugin = (BugPlugin) com.instabug.library.core.plugin.d_2.a(BugPlugin.class);

        // The repository is initialised with the app context only when both the plugin and its
        // context are present.
        if (bugPlugin != null && bugPlugin.getAppContext() != null) {
            TicketRepository.getInstance().init(bugPlugin.getAppContext());
        }
        // A null uri leaves the current bug untouched.
        if (uri != null) {
            ExtraFieldRegistry.getInstance();
            ExtraFieldRegistry.getDefault();
            // Set the custom attachment path on the current bug
            if (TicketRepository.getInstance().currentBug != null) {
                TicketRepository.getInstance().currentBug.customAttachmentPath = uri.getPath();
            }
        }
    }

    public static void restartViewInspection() {
        Activity currentActivity = ActivityTracker.INSTANCE.getCurrentActivity();
        // With no current activity there is nothing to inspect, so the method returns.
        if (currentActivity == null) {
            return;
        }
        // Inspection restarts only when the current bug has view inspection enabled and
        // ActivityUtils does not exclude the activity.
        if (TicketRepository.getInstance().currentBug != null && TicketRepository.getInstance().currentBug.viewInspectionEnabled &&
                !ActivityUtils.isExcluded(currentActivity)) {
            // Locking on the holder class keeps the cancel and the replacement in one step, so two
            // callers cannot interleave them.
            synchronized (ViewInspectionHolder.class) {
                DynamicReviewScreenViewModel previousInspection = ViewInspectionHolder.inspector;
                if (previousInspection != null) {
                    // dispatch cancel event to previous instance before creating the new one
                    Context applicationContext = currentActivity.getApplicationContext();
                    // Only a running inspection is flagged as cancelled and gets a cancel task
                    // queued on the executor; one that is not running is simply replaced.
                    if (previousInspection.isRunning) {
                        SdkLog.log("IBG-BR", "CancelViewInspection called");
                        previousInspection.isCancelled = true;
                        AppExecutor.execute(new ViewInspectionCancelTask(applicationContext));
                    }
                }
                // The new inspection is stored before it starts, so a later call finds it and can
                // cancel it.
                ViewInspectionHolder.inspector = new DynamicReviewScreenViewModel();
                ViewInspectionHolder.inspector.start(currentActivity);
            }
        }
    }

    /**
     * Creates a plugin for the given report category
     *
     * @param reportCategory {@link ReportCategory}
     * @param parentPlugin   {@link com.instabug.library.core.plugin.b_2}
     * @param reportType     {@link String}
     * @param index          int
     * @return {@link com.instabug.library.core.plugin.b_2}
     */
    public com.instabug.library.core.plugin.b_2 createPlugin(ReportCategory reportCategory, com.instabug.library.core.plugin.b_2 parentPlugin, String reportType, int index) {
        com.instabug.library.core.plugin.b_2 plugin = new com.instabug.library.core.plugin.b_2();
        plugin.a = index;
        plugin.b = reportCategory.title;
        plugin.c = reportCategory.description;
        plugin.n = true;
        // The new node becomes the parent passed down to its children; the recursion stops at
        // categories whose subCategories list is null or empty.
        plugin.k = createPluginList(reportCategory.subCategories, plugin, reportType);
        return plugin;
    }

    /**
     * Builds the sub-plugins of the given report type from the remote report categories.
     */
    public final ArrayList<com.instabug.library.core.plugin.b_2> loadRemoteSubCategories(String reportType) {
        ExtraFieldRegistry.getInstance();
        // check if there is sub report categories for this sub plugin
        List<ReportCategory> subReportCategories = null;
        PersistableSettings cache = PersistableSettings.getInstance();
        String subReportsString = null;
        // When the cache or its preferences are missing, no string is read and the result is an
        // empty list.
        if (cache != null && cache.preferences != null) {
            subReportsString = cache.preferences.getString("ib_remote_report_categories", null);
        }

        if (subReportsString != null) {
            try {
                JSONArray categoryArray = new JSONArray(subReportsString);

                // Each report type maps to the slug its categories are filed under in the cached
                // array, and an unknown type gives null. A null reportType would throw here,
                // because a string switch calls hashCode.
                switch (reportType) {
                    case "bug":
                        subReportCategories = ReportCategory.parse(categoryArray, "report-a-problem");
                        break;
                    case "ask a question":
                        subReportCategories = ReportCategory.parse(categoryArray, "ask-a-question");
                        break;
                    case "feedback":
                        subReportCategories = ReportCategory.parse(categoryArray, "suggest-an-improvement");
                        break;
                    default:
                        subReportCategories = null;
                        break;
                }
                // An empty parse result is treated the same as having no categories.
                if (subReportCategories != null && subReportCategories.size() <= 0) {
                    subReportCategories = null;
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and leaves the list null, so the caller gets an empty
                // list rather than an exception.
                SdkLog.error("IBG-BR", "error while getRemoteSubReportCategories", e);
            }
        }

        if (subReportCategories == null) {
            ExtraFieldRegistry.getInstance();
            LocalSettings.getInstance();
        }
        // Top-level sub-entries get a null parent, and a null list gives an empty ArrayList, never
        // null.
        return createPluginList(subReportCategories, null, reportType);
    }


    /**
     * @param reportCategoryList {@link List}
     * @param parentPlugin       {@link com.instabug.library.core.plugin.b_2}
     * @param reportType         {@link String}
     * @return {@link ArrayList} of {@link com.instabug.library.core.plugin.b_2}
     */
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final ArrayList<com.instabug.library.core.plugin.b_2> createPluginList(List<ReportCategory> reportCategoryList, com.instabug.library.core.plugin.b_2 parentPlugin, String reportType) {
        ArrayList<com.instabug.library.core.plugin.b_2> childPlugins = new ArrayList<>();
        // A null list counts as size 0, so the loop body, which uses the list, never runs for
        // null.
        for (int i = 0; i < (reportCategoryList == null ? 0 : reportCategoryList.size()); i++) {
            // The loop index becomes the child's index, so children are numbered 0, 1, 2 in list
            // order; createPlugin is virtual, so a subclass override applies to each child.
            com.instabug.library.core.plugin.b_2 plugin = createPlugin(reportCategoryList.get(i), parentPlugin, reportType, i);
            childPlugins.add(plugin);
        }
        return childPlugins;
    }
}
