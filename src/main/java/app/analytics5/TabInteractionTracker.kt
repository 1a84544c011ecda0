/*
 * Contract for reporting a tab interaction with card count and visit identifiers.
 */
package app.analytics5

interface TabInteractionTracker {

    fun trackTabInteraction(
        tabLabel: String,
        tabName: String,
        cardsTotal: Int,
        visitId: String,
        pocId: String,
        challengeId: String
    )
}
