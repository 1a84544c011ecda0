/*
 * Hosts the order screens in a navigation graph under a custom action bar header. onCreate checks
 * that both required views exist, builds the binding, sets the content, configures the header, and
 * then starts the graph on the orders list with the visit model, the account model and
 * USING_REVAMP_NAVIGATION set to true. Both the system back press and the header back action go
 * through navigateBackOrFinish. That method pops the navigation stack, finishes the activity when
 * nothing was popped, and re-shows the header, which OrdersDetailsFragment hides on its revamp
 * path.
 */
package com.priratra.ontap.orders.views

import util.ChildViews
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.visit2.VisitModel
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import extensions.show
import sj.PocOrderActivityBinding

class PocOrderActivity : BaseRefreshTokenActivity() {

    /**
     * The safe cast yields null both when the extra is absent and when it holds another type.
     */
    private val visitModel: VisitModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("VISIT_MODEL_EXTRA") as? VisitModel
    }
    private val accountModel: AccountModel? by lazy {
        intent?.getParcelableExtra<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }
    /**
     * Falls back to the default order title when no screen name extra is given.
     */
    private val screenName: String by lazy {
        intent.getStringExtra("SCREEN_NAME_EXTRA") ?: getString(R.string.poc_detail_order_title)
    }
    /**
     * Public and nullable, and set once in onCreate. OrdersDetailsFragment reads it with !!
     * through the activity.
     */
    var binding: PocOrderActivityBinding? = null
    /**
     * Assigned in setupNavGraph. navigateBackOrFinish depends on it, so a back press before that
     * would throw.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is passed because setContentView attaches the view afterwards.
        val view = layoutInflater.inflate(R.layout.activity_poc_order, null, false)
        // Resolve the binding's views; the id of the first missing one is reported
        var missingId = R.id.customActionBarHeader
        // The nested checks leave missingId on customActionBarHeader if the header is absent, or
        // on host_fragment if only the container is absent.
        val customActionBarHeader = ChildViews.find<CustomActionBarHeader>(view, R.id.customActionBarHeader)
        if (customActionBarHeader != null) {
            missingId = R.id.host_fragment
            if (ChildViews.find<FragmentContainerView>(view, R.id.host_fragment) != null) {
                val root = view as ConstraintLayout
                // binding is assigned before initViews, which dereferences it with !!.
                binding = PocOrderActivityBinding(root, customActionBarHeader)
                setContentView(root)
                refreshProgressBar()
                initViews()
                setupNavGraph()
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBackPressed() {
        navigateBackOrFinish()
    }

    private fun initViews() {
        binding!!.customActionBarHeader.apply {
            title = screenName
            setOnBackPressedAction { navigateBackOrFinish() }
        }
    }

    private fun setupNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        // The cast throws if the host's controller is not a NavHostController.
        navController = navHostFragment.navController as NavHostController
        navController.setGraph(R.navigation.navigation_order)
        // Clear the back queue (the graph and its start) before opening the orders list
        navController.popBackStack(R.id.navigation_order, true)
        // These arguments go to the orders list destination. USING_REVAMP_NAVIGATION is the flag
        // that OrdersDetailsFragment checks.
        navController.navigate(
            R.id.fragmentOrdersList,
            bundleOf(
                "VISIT_MODEL_EXTRA" to visitModel,
                "ACCOUNT_MODEL_EXTRA" to accountModel,
                "USING_REVAMP_NAVIGATION" to true
            )
        )
    }

    fun navigateBackOrFinish() {
        // popBackStack returns false when nothing could be popped. Only then does the activity
        // finish.
        if (!navController.popBackStack()) {
            finish()
        }
        // Runs on every back, even after finish. It restores the header after leaving a details
        // screen that hid it.
        binding!!.customActionBarHeader.show()
    }
}
