/*
 * Reads an account, a visit and a screen title from the launching intent, puts the title in the
 * action bar and starts the rewards navigation graph directly on the revamp rewards fragment. The
 * fragment gets the account and visit, plus a flag saying it runs inside navigation. The action
 * bar's back action calls onBackPressed, and the dispatcher callback registered here finishes the
 * activity.
 */
package com.priratra.ontap.galribex.rewards.views

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import databinding.ActivityPocRewardsBinding
import app.visit2.VisitModel

/**
 * A [BaseRefreshTokenActivity] that hosts Poc Rewards Fragment.
 */

class PocRewardsActivity : BaseRefreshTokenActivity() {

    /**
     * The safe cast turns a missing extra, or a Parcelable of another type, into null instead of
     * throwing.
     */
    private val accountModelArg: AccountModel? by lazy {
        intent?.getParcelableExtra<Parcelable>(
            "ACCOUNT_MODEL_EXTRA"
        ) as? AccountModel
    }

    private val visitModelArg: VisitModel? by lazy {
        intent?.getParcelableExtra<Parcelable>(
            "VISIT_MODEL_EXTRA"
        ) as? VisitModel
    }

    /**
     * Falls back to the rewards card string when the intent has no title extra.
     */
    private val screenNameArg: String by lazy {
        intent.getStringExtra("SCREEN_NAME_EXTRA") ?: getString(R.string.details_card_rewards)
    }

    /**
     * Stays null until onCreate inflates it, so setScreenTitle and handleBackButton, which use !!,
     * must run after that assignment.
     */
    private var binding: ActivityPocRewardsBinding? = null
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = ActivityPocRewardsBinding.inflate(layoutInflater)
        binding = activityBinding
        setContentView(activityBinding.root)

        setScreenTitle(screenNameArg)
        handleBackButton()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        navController = navHostFragment.navController as NavHostController

        navController.setGraph(R.navigation.navigation_rewards)
        // Empties the back stack that setGraph filled before the navigate call below.
        navController.backStack.clear()

        // USING_NAVIGATION set to true makes the fragment open card details through its
        // NavController instead of as a sheet.
        val bundle = bundleOf(
            "VISIT_MODEL_EXTRA" to visitModelArg,
            "ACCOUNT_MODEL_EXTRA" to accountModelArg,
            "USING_NAVIGATION" to true
        )
        navController.navigate(R.id.fragmentRewardsRevampFragment, bundle, null, null)
    }

    private fun setScreenTitle(screenName: String) {
        binding!!.actionBar.title = screenName
    }

    private fun handleBackButton() {
        binding!!.actionBar.setOnBackPressedAction {
            onBackPressed()
        }

        // This callback's handleOnBackPressed finishes the activity rather than stepping back
        // through navigation.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
