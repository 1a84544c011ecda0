/*
 * Shows a visit's details in one of two ways, chosen by the flag in PocNavigationViewModel: a
 * NavHostFragment running the galribex details graph, or a single GalriBexFragment. createIntent
 * packs the visit id, account id and distance as extras, and onCreate reads them back under the
 * same keys. In the navigation branch the extras go to the graph unchanged; in the fragment branch
 * they are copied into the fragment's arguments. In both branches onCreate then starts the report
 * observation for the account and visit ids.
 */
package com.priratra.ontap.galribex.galribex.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FrameFragmentBinding
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import galribex.view.InstabugReportViewModel
import galribex.view.PocNavigationViewModel

@Parcelize
class GalriBexActivity : BaseRefreshTokenActivity(), Parcelable {
    /**
     * Assigned in onCreate before setContentView, so every later use of fragmentContainer needs
     * onCreate to have run.
     */
    private lateinit var binding: FrameFragmentBinding
    /**
     * Assigned only in the fragment branch of onCreate. It holds either a newly built fragment or
     * the one found by tag after the activity is recreated.
     */
    private lateinit var galriBexFragment: GalriBexFragment

    private val visitViewModel by viewModel<PocNavigationViewModel>()

    private val profileViewModel by viewModel<InstabugReportViewModel>()

    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            visitId: String? = null,
            accountId: String? = null,
            visitDistance: Float = -1f
        ) = Intent(context, GalriBexActivity::class.java).apply {
            putExtra(VISIT_ID_EXTRA, visitId)
            putExtra(ACCOUNT_ID_EXTRA, accountId)
            putExtra(VISIT_DISTANCE_EXTRA, visitDistance)
        }

        private const val VISIT_ID_EXTRA = "VISIT_ID_EXTRA"
        private const val ACCOUNT_ID_EXTRA = "ACCOUNT_ID_EXTRA"
        private const val VISIT_DISTANCE_EXTRA = "VISIT_DISTANCE_EXTRA"
    }

    override fun onBackPressed() {
        // A result is set only when POC navigation is off, because galriBexFragment is
        // initialized only in that branch. The result carries -1 for the justify key and whether
        // the user checked in.
        if (!visitViewModel.isPocNavigationEnabled()) {

            val didCheckInOrCheckOut = galriBexFragment.isCheckedIn()
            val result = Intent().apply {
                putExtra(
                    "VISIT_CAN_JUSTIFY_BUNDLE_KEY",
                    -1
                )
                putExtra(
                    "DID_CHECK_IN_OR_CHECK_OUT",
                    didCheckInOrCheckOut
                )
            }

            setResult(Activity.RESULT_OK, result)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView then attaches the root to the window.
        binding = FrameFragmentBinding
            .inflate(
                layoutInflater,
                null,
                false
            )
        setContentView(binding.root)

        if (visitViewModel.isPocNavigationEnabled()) {
            // intent.extras become the start destination's arguments, so that screen receives the
            // same three keys that createIntent wrote.
            val navHostFragment = NavHostFragment.create(
                R.navigation.nav_graph_galribex_details,
                intent.extras
            )
            // Making the NavHostFragment the primary navigation fragment lets it take system back
            // presses for its own back stack.
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()

        } else {
            val idVisit = intent.getStringExtra(VISIT_ID_EXTRA)
            val idAccount = intent.getStringExtra(ACCOUNT_ID_EXTRA)
            val visitDistance = intent.getFloatExtra(VISIT_DISTANCE_EXTRA, -1f)

            // A fresh fragment is built on every onCreate but is only committed when no fragment
            // with the tag exists. After a configuration change, the tagged fragment restored by
            // the FragmentManager replaces this reference in the else branch.
            galriBexFragment = GalriBexFragment().apply {
                arguments = Bundle().apply {
                    putString(VISIT_ID_EXTRA, idVisit)
                    putString(ACCOUNT_ID_EXTRA, idAccount)
                    putFloat(VISIT_DISTANCE_EXTRA, visitDistance)
                }
            }
            if (supportFragmentManager.findFragmentByTag("com.priratra.ontap.galribex.galribex.view.GalriBexFragment") == null) {
                // commitNow adds the fragment synchronously, so it is attached before onCreate
                // returns.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        binding.fragmentContainer.id,
                        galriBexFragment,
                        "com.priratra.ontap.galribex.galribex.view.GalriBexFragment"
                    )
                    .commitNow()
            } else {
                galriBexFragment = supportFragmentManager.findFragmentByTag(
                    "com.priratra.ontap.galribex.galribex.view.GalriBexFragment"
                ) as GalriBexFragment
            }
        }

        // Runs in both branches and passes the activity lifecycle, so the observation is tied to
        // this activity's lifetime.
        with(profileViewModel) {
            val accountId = intent.getStringExtra(ACCOUNT_ID_EXTRA)
            val visitId = intent.getStringExtra(VISIT_ID_EXTRA)
            observeInstabugReport(accountId, visitId, lifecycle)
        }
    }
}
