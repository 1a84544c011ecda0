package app.features3

import app.feature2.FeatureFlag

/** Remote switches of the route's add-visit actions: the BDR portfolio, and quick and standard visits. */
enum class VisitFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    BDR_PORTFOLIO("bdr_portfolio"),
    QUICK_VISIT("quick_visit"),
    STANDARD_VISIT("standard_visit"),
}
