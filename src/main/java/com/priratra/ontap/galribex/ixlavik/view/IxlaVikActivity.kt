package com.priratra.ontap.galribex.ixlavik.view

import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import databinding.ActivityPocFeedBinding
import app.visit2.VisitModel

/**
 * Purpose:
 * A container Activity that hosts the main POC Feed fragment.
 *
 * Responsibilities:
 * - Attaches the POC Feed tab using [GalriBexFeedFragment]
 */
class IxlaVikActivity : BaseRefreshTokenActivity() {

    private lateinit var binding: ActivityPocFeedBinding

    /**
     * Property for managing the retrieved account model.
     */
    private val accountModel: AccountModel? by lazy {
        // The safe cast yields null rather than throwing when the extra has another Parcelable
        // type.
        intent?.getParcelableExtra<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }

    /**
     * Property for managing the retrieved visit model.
     */
    private val visitModel: VisitModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
    }

    /**
     * Property for managing the screen name retrieved via intent.
     */
    private val screenName: String by lazy {
        // Falls back to the localized feed tab title when the caller passes no screen name.
        intent.getStringExtra("SCREEN_NAME_EXTRA") ?: getString(R.string.feed_tab_item)
    }

    /**
     * Finishes directly instead of popping fragment back stack entries.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its required views
        val view = layoutInflater.inflate(R.layout.activity_poc_feed, null, false)
        // Tracks which required view is being checked, so the error names the first missing one.
        var missingId = com.instabug.all.R.id.action_bar
        val actionBar = ViewBindings.findChildViewById<CustomActionBarHeader>(view, com.instabug.all.R.id.action_bar)
        if (actionBar != null) {
            missingId = R.id.fragment_container
            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container)
            if (fragmentContainer != null) {
                // Assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = ActivityPocFeedBinding(root, actionBar, fragmentContainer)

                setContentView(root)

                // Initialize the fragment
                val currentFragment = GalriBexFeedFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("ACCOUNT_MODEL_EXTRA", accountModel)
                        putParcelable("VISIT_MODEL_EXTRA", visitModel)
                    }
                }

                // Replace the fragment if it is already attached, otherwise add it
                currentFragment.let { fragment ->
                    supportFragmentManager.findFragmentByTag("GalriBexFeedFragment")?.let {
                        // A restored fragment under this tag is swapped for a fresh one carrying
                        // the current extras.
                        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "GalriBexFeedFragment").commit()
                    } ?: run {
                        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "GalriBexFeedFragment").commit()
                    }
                }

                // Set the title text
                binding.actionBar.title = screenName

                // Finish the activity on back press
                binding.actionBar.setOnBackPressedAction { finish() }
                // Returning here skips the missing-view error below.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
