/*
 * Report actions; ReportActionSwitchMap maps their ordinals to fixed case numbers.
 */
package lanvalin;

public enum ReportAction {
    NONE,
    SEND_BUG,
    TAKE_EXTRA_SCREENSHOT,
    RECORD_VIDEO
}
