/*
 * Lets subclasses implement only onTabSelected by fixing the unselect and reselect callbacks as
 * final no-ops.
 */
package app.taskhistory.ui

import com.google.android.material.tabs.TabLayout

abstract class TabSelectionListener : TabLayout.OnTabSelectedListener {
    final override fun onTabUnselected(tab: TabLayout.Tab) {
        // nothing to do;
    }

    final override fun onTabReselected(tab: TabLayout.Tab) {
        // nothing to do;
    }
}
