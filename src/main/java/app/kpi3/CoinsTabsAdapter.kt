/*
 * Specializes TabSelectionBinder for PillarModel and String over the given TabLayout.
 */
package app.kpi3

import app.dashboard2.PillarModel
import com.google.android.material.tabs.TabLayout

class CoinsTabsAdapter(layout: TabLayout) :
    TabSelectionBinder<PillarModel, String>(layout)
