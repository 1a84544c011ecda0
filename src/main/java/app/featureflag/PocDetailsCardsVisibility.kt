package app.featureflag

import app.feature2.FeatureHolder
import app.featureflags.FeatureFlags
import app.features3.FeatureKey

/**
 * The POC details cards' visibility, one boolean variable a card of the POC details flag. A card
 * shows unless its variable is set to false, so all show while the flags are not loaded.
 */
class PocDetailsCardsVisibility(private val featureFlags: FeatureFlags) : VisibilityFlagSource {

    enum class Card(override val key: String) : FeatureHolder {
        ORDERS("orders_card"), TASK_HISTORY("task_history_card"), REQUESTS("requests_card"),
        REWARDS("rewards_card"), FEED("feed_card"), FINANCIALS("financials_card"),
        METRICS_AND_KPIS("metrics_and_kpis_card");

        override val feature get() = FeatureKey.POC_DETAILS_TAB_VISIBILITY
    }

    private fun visible(card: Card) = featureFlags.getBooleanVariable(card) != false

    override fun isFirstCardVisible() = visible(Card.ORDERS)
    override fun isSecondCardVisible() = visible(Card.TASK_HISTORY)
    override fun isThirdCardVisible() = visible(Card.REQUESTS)
    override fun isFourthCardVisible() = visible(Card.REWARDS)
    override fun isFifthCardVisible() = visible(Card.FEED)
    override fun isSixthCardVisible() = visible(Card.FINANCIALS)
    override fun isSeventhCardVisible() = visible(Card.METRICS_AND_KPIS)
}
