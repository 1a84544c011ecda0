/*
 * Declares the single call that reports a BDR profile view from visit progress counts.
 */
package app.analytics.events2

import app.visit.ui.VisitProgressCounter

interface BdrProfileEvents {
    fun trackBdrProfile(visitProgressCounter: VisitProgressCounter)
}
