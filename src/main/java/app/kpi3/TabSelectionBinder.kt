package app.kpi3

import android.widget.TextView
import androidx.core.view.children
import app.dashboard2.PillarModel
import views.ViewUtils
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a list of [items] for a [TabLayout].
 * When a tab is selected, [onTabSelected] receives the id of the pillar whose name
 * matches the tab text (or an empty string), and the tab text gets the bold font.
 * An unselected tab gets the medium font back.
 */
abstract class TabSelectionBinder<T, R>(val tabLayout: TabLayout) {

    var items : List<T> = emptyList()

    var onTabSelected : ((R) -> Unit)? = null

    /**
     * Each instance registers its own listener on the TabLayout, and nothing shown here removes
     * it.
     */
    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The listener is read at selection time, so one assigned after construction still
                // receives later selections.
                this@TabSelectionBinder.onTabSelected?.let { listener ->
                    @Suppress("UNCHECKED_CAST")
                    val pillar = (items as List<PillarModel>).firstOrNull { it.name == tab?.text }
                    @Suppress("UNCHECKED_CAST")
                    listener((pillar?.id ?: "") as R)
                }
                // The font changes even when no listener is set. A tab whose view has no TextView
                // child keeps its font.
                getTabTextView(tab)?.let {
                    ViewUtils.setFont(it, com.priratra.beesforce.R.font.barlow_bold)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                getTabTextView(tab)?.let {
                    ViewUtils.setFont(it, com.priratra.beesforce.R.font.barlow_medium)
                }
            }

            // Reselecting a tab calls no listener and changes no font.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    companion object {
        /**
         * Returns the first [TextView] child of the tab's view, if any.
         */
        private fun getTabTextView(tab: TabLayout.Tab?) : TextView? {
            // A null tab or a tab without a view gives an empty sequence, so the result is null.
            for (tabChild in (tab?.view?.children ?: emptySequence())) {
                if (tabChild is TextView) {
                    return tabChild
                }
            }
            return null
        }
    }
}
