/*
 * Declares the analytics events the POC list screens report, each taking counts, ids or search
 * text.
 */
package app.analytics.poc

interface PocAnalytics {

    fun trackPocSearchFailed(text: String)

    fun trackGalriBexViewed(index: Int, pocId: String)

    fun trackPocSearched(totalPocs: Int, enabledPoCOptions: String)

    fun trackPocListClicked(totalPocs: Int)

    fun trackZalbeRenCancelled(totalPoCs: Int)
}
