package reportcallback

import com.instabug.library.model.Report
import com.priratra.ontap.instabug.listener.InstabugReportCreationListener

/**
 * The report hook that InstabugReportCreationListener sets while its screen is resumed: each
 * report created then carries the account id that the listener holds, as a user attribute beside
 * the USER.ID, VENDOR.ID and COUNTRY ones that InstabugInitializer sets.
 */
class ReportCreatedCallback(
    private val listener: InstabugReportCreationListener
) : Report.OnReportCreatedListener {
    override fun onReportCreated(report: Report) {
        report.setUserAttribute("ACCOUNT.ID", listener.reportText)
    }
}
