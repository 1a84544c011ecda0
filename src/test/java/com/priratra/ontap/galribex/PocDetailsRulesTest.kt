/*
 * Checks three rules with plain fakes and no screens. The first is how the details cards'
 * visibility reads the details flag's boolean variables. The second is how a flexible KPI's chart
 * type string becomes a DisplayType. The third is how the rewards use case turns a repository
 * result into the rewards category or an error. Each fake answers only what its test needs: Flags
 * serves booleans from a map and gives null or false for everything else.
 */
package com.priratra.ontap.galribex

import app.dashboard.DisplayType
import app.feature2.FeatureFlag
import app.feature2.FeatureHolder
import app.feature2.Keyed
import app.featureflag.PocDetailsCardsVisibility
import app.featureflags.FeatureFlags
import app.features3.LocationConfig
import app.rewards2.RewardsModel
import app.state.ApiResultError
import app.state.SuccessState
import app.usecase2.RewardsUseCase
import com.priratra.ontap.common.log.ILogger
import flexible.kpi.dto.FlexibleKpiDataDto
import flexible.kpi.dto.FlexibleKpiDto
import flexible.kpi.dto.toModel
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rewards.RewardsItem
import rewards.RewardsType
import rewards.repository.RewardsRepository.OpenChallengesMode
import rewards.repository.RewardsRepositoryApi

/** The rules the customer's screens rest on: which details cards show, how a KPI's chart is read, the rewards cards. */
class PocDetailsRulesTest {

    /** The details flag's variables, by key; a variable not set reads as null, as Optimizely gives it. */
    private class Flags(private val variables: Map<String, Boolean>) : FeatureFlags {
        /**
         * Every flag reads as off and every non-boolean variable as unset, so the map is the only
         * input the code under test can vary.
         */
        override fun isFeatureEnabled(first: FeatureFlag) = false
        override fun getIntegerVariable(first: FeatureHolder): Int? = null
        /**
         * A key missing from the map gives null, not false, and the card test below depends on
         * telling the two apart.
         */
        override fun getBooleanVariable(first: FeatureHolder): Boolean? = variables[first.key]
        override fun getStringVariable(first: FeatureHolder): String? = null
        override fun getDoubleVariable(first: LocationConfig): Double? = null
        override fun trackEvent(event: Keyed) {}
        override fun initialize(onInitialized: () -> Unit) {}
        override fun refreshFeatures(finished: () -> Unit) {}
    }

    @Test
    fun aDetailsCardShowsUnlessItsVariableIsFalse() {
        val cards = PocDetailsCardsVisibility(Flags(mapOf("orders_card" to false, "rewards_card" to true)))

        // orders_card set to false turns the first card off, while the fourth and second cards
        // stay visible with a true or an unset variable.
        assertEquals(false, cards.isFirstCardVisible())
        assertEquals(true, cards.isFourthCardVisible())
        assertEquals(true, cards.isSecondCardVisible())
    }

    @Test
    fun aKpisChartTypeIsMatchedExactlyAndAnyOtherIsUnknown() {
        // Only the chart type varies here; toModel maps the DTO's string to a DisplayType.
        fun kpi(chartType: String) = FlexibleKpiDto("kpi-1", "doc-1", "account-1", "vendor-1", chartType, "Volume", 1,
            FlexibleKpiDataDto(emptyList()), "bdr-1", "2026-12-14T10:00:00Z").toModel()

        assertEquals(DisplayType.VERTICAL_BAR, kpi("VERTICAL_BAR").chartType)
        // Lower case does not match, so the mapping is case-sensitive and falls back to UNKNOWN
        // instead of failing.
        assertEquals(DisplayType.UNKNOWN, kpi("vertical_bar").chartType)
    }

    @Test
    fun theRewardsBecomeTheRewardsKpisCardsAndAFailedFetchAnError() = runBlocking {
        val rewards = RewardsModel("account-1", 1200, "2026-01-01", emptyList(), 0, 0, emptyList(), emptyList())
        // The repository ignores its arguments and returns the given Result, and the logger
        // discards everything.
        fun useCase(result: Result<RewardsModel>) = RewardsUseCase(object : RewardsRepositoryApi {
            override suspend fun getRewardByAccountId(accountId: String, code: String, refresh: Boolean, useBff: Boolean,
                                                      openChallengesMode: OpenChallengesMode) = result
            override fun countRewards() = 0L
            override suspend fun deleteAndInsertAll(rewards: List<RewardsModel>) {}
            override suspend fun getAll() = emptyList<RewardsModel>()
        }, Flags(emptyMap()), object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        })

        // The cast is part of the check, because a success not wrapped in SuccessState throws
        // ClassCastException.
        val category = (useCase(Result.success(rewards)).fetchRewards("account-1", "bees-1", true) as SuccessState).result
        assertEquals("rewards", category.id)
        val cards = category.metadata.map { it as RewardsItem }
        // There are four cards in this order, each built from the same fetched model with its 1200
        // points.
        assertEquals(listOf(RewardsType.OPEN_CHALLENGES, RewardsType.CHALLENGES, RewardsType.REDEMPTIONS, RewardsType.REDEMPTIONS_SUGGESTIONS), cards.map { it.type })
        assertTrue(cards.all { it.points == 1200 && it.result is SuccessState })

        // A failed Result is not thrown; fetchRewards returns an ApiResultError instead.
        assertTrue(useCase(Result.failure(IOException("offline"))).fetchRewards("account-1", "bees-1", true) is ApiResultError)
    }
}
