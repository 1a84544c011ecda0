/*
 * Hosts the ticket screen under a custom action bar. It inflates its layout by hand, and reads the
 * account, visit and screen name from the intent. A feature flag decides whether the container
 * holds a RequestFragment or a TicketsFragment. The chosen fragment is built from the intent data
 * and added under a fixed tag. If a fragment with that tag already exists, it is replaced instead.
 * The header title and the system back press are then wired to the revamp actions.
 */
package com.priratra.ontap.tickets.views

import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import visit2.VisitField
import app.featureflags.FeatureFlags
import app.features3.TicketsFeature
import org.koin.android.ext.android.inject
import app.support3.RevampBackPressedCallback
import app.support3.RevampFinishAction
import viewbinding.ActionBarHeaderBinding
import app.visit2.VisitModel

class RequestRevampActivity : BaseRefreshTokenActivity() {

    companion object {}

    private lateinit var binding: ActionBarHeaderBinding
    /**
     * Null when the extra is missing or holds another type.
     */
    private val accountModel: AccountModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }

    private val visitModel : VisitModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
    }
    /**
     * Falls back to the requests tab title when no screen name extra is given.
     */
    private val screenName: String by lazy {
        intent.getStringExtra("SCREEN_NAME_EXTRA") ?: getString(R.string.requests_tab)
    }

    /**
     * Resolved when the activity is constructed, so the flag is read once per instance. A later
     * change to the flag applies only to a new activity.
     */
    private val openTicketsScreenEnabled =
        inject<FeatureFlags>().value.isFeatureEnabled(TicketsFeature.OPEN_TICKETS_SCREEN_FLAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_revamp_request, null, false)
        // Bind the child views; the first missing one is reported by its resource name
        val actionBarHeader = ViewBindings.findChildViewById<CustomActionBarHeader>(view, R.id.action_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.action_bar)
            )
        // This lookup only checks that the container exists. The binding does not keep it.
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container_request)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container_request)
            )
        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = ActionBarHeaderBinding(view as ConstraintLayout, actionBarHeader)
        setContentView(binding.root)

        if (openTicketsScreenEnabled){
            // RequestFragment copies this value into its view model's locationKey.
            val tag = VisitField.REVAMP_LOCATION.key
            val fragment = RequestFragment().apply {
                arguments = Bundle().apply {
                    putString(VisitField.CALL_LOCATION.key, tag)
                    putParcelable(VisitField.ACCOUNT_MODEL.key, accountModel)
                    // Null when no visit model came with the intent.
                    putString(VisitField.VISIT_ID.key, visitModel?.visitId)
                }
            }
            // Add the fragment if none carries the tag yet, otherwise replace it
            if (supportFragmentManager.findFragmentByTag("RequestFragment") == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_request, fragment, "RequestFragment")
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container_request, fragment, "RequestFragment")
                    .commit()
            }
        }else {
            val fragment = TicketsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ACCOUNT_MODEL_EXTRA", accountModel)
                    // The whole visit model is passed under this key, not just its id.
                    putParcelable("VISIT_ID_EXTRA" , visitModel)
                }
            }
            // Add the fragment if none carries the tag yet, otherwise replace it
            if (supportFragmentManager.findFragmentByTag("TicketsFragment") == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_request, fragment, "TicketsFragment")
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container_request, fragment, "TicketsFragment")
                    .commit()
            }
        }

        // The header shows the screen name, and its back action is handled by RevampFinishAction.
        binding.actionBarHeader.apply {
            setTitle(screenName)
            setOnBackPressedAction(RevampFinishAction(this@RequestRevampActivity))
        }

        // This callback is tied to the activity's lifecycle and handles the system back press
        // while the activity is active.
        onBackPressedDispatcher.addCallback(
            this,
            RevampBackPressedCallback(this)
        )

    }

}
