package com.priratra.ontap.galribex.financial.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import databinding.ActivityPocFinancialBinding
import app.visit2.VisitModel

/**
 * Purpose:
 * A container Activity that hosts `GalriBexFinancialFragment`.
 *
 * Responsibilities:
 * - Attaches the Financial Information tab using [GalriBexFinancialFragment]
 */
class PocFinancialActivity : BaseRefreshTokenActivity() {
    private lateinit var binding: ActivityPocFinancialBinding

    /**
     * Property for managing the retrieved account model.
     */
    private val accountModel: AccountModel? by lazy {
        // Read lazily on first access, once the intent is available; null when the extra is
        // absent.
        intent.getParcelableExtra("ACCOUNT_MODEL_EXTRA")
    }

    /**
     * Property for managing the retrieved visit model.
     */
    private val visitModel: VisitModel? by lazy {
        intent.getParcelableExtra("VISIT_MODEL_EXTRA")
    }

    /**
     * Property for managing the screen name retrieved via intent.
     */
    private val screenName: String by lazy {
        // Falls back to the localized financials title when the caller passes no screen name.
        intent.getStringExtra("SCREEN_NAME_EXTRA") ?: getString(R.string.details_card_financials)
    }

    /**
     * Finishes directly instead of popping fragment back stack entries.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Initializes the UI used for displaying the Financial Information tab in the POC Profile.
     *
     * @param savedInstanceState Contains the data most recently supplied in onSaveInstanceState(Bundle).
     *
     * @see GalriBexFinancialFragment
     * @see setTitleText
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its required views
        val view = layoutInflater.inflate(R.layout.activity_poc_financial, null, false)
        // Tracks which required view is currently being checked, so the exception below names the
        // first one missing.
        var missingId = com.instabug.all.R.id.action_bar
        val actionBar = ViewBindings.findChildViewById<CustomActionBarHeader>(view, com.instabug.all.R.id.action_bar)
        if (actionBar != null) {
            missingId = R.id.fragment_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container) != null) {
                // Assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = ActivityPocFinancialBinding(root, actionBar)

                // The content must be set before committing, so that fragment_container is in the
                // hierarchy when the transaction runs.
                setContentView(root)

                // Initialize the fragment
                val currentFragment = GalriBexFinancialFragment().apply {
                    arguments = Bundle().apply {
                        // A null model is stored as-is, so the fragment must handle missing
                        // extras.
                        putParcelable("ACCOUNT_MODEL_EXTRA", accountModel)
                        putParcelable("VISIT_MODEL_EXTRA", visitModel)
                    }
                }

                // Replace the fragment if it is already attached, otherwise add it
                currentFragment.let { fragment ->
                    supportFragmentManager.findFragmentByTag("GalriBexFinancialFragment")?.let {
                        // On recreation the restored fragment keeps this tag; replacing it avoids
                        // stacking a second copy and applies the current extras.
                        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "GalriBexFinancialFragment").commit()
                    } ?: run {
                        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "GalriBexFinancialFragment").commit()
                    }
                }

                // Set the title text
                setTitleText(screenName)

                binding.actionBar.setOnBackPressedAction { finish() }
                return
            }
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Update the action bar title.
     *
     * @param text that will be displayed as the title.
     *
     * @see onCreate
     */
    private fun setTitleText(text: String) {
        binding.actionBar.title = text
    }
}
