/*
 * EventHolderBase with a static instance slot; it starts null and this class never sets it.
 */
package app.plugin;

import app.events2.EventHolderBase;

public final class ReportPluginHolder extends EventHolderBase {
    public static ReportPluginHolder instance;
}
