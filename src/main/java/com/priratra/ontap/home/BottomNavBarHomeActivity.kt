/*
 * This is the home screen that hosts a NavHostFragment under a bottom navigation bar. onCreate
 * builds the binding by hand, fills the menu from the view model's visible tabs, and ties it to
 * the NavController. It also hands injected collaborators the callbacks they use to fade, hide or
 * disable the bar and to post profile events. Launch extras can switch to the orders tab with a
 * success snackbar, or follow an ACTION_VIEW deep link. Callbacks and listeners registered in
 * onCreate are cleared in onDestroy, and the visit session gets a new visit id from onNewIntent
 * and null on each pause.
 */
package com.priratra.ontap.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.visitlist.callbacks.VisitCardActions
import app.bottomnav.BottomNavBarHomeViewModel as BottomNavViewModel
import app.main.HomeDestinationListener
import app.bottomnav.PostProfileEventAction
import databinding.BottomNavBinding
import lifecycle.Listener
import extensions.setBottomMargin
import app.main.NavigationObserver as StatusObserver
import app.main.UpdateObserver
import app.snackbar2.BfSnackbar
import app.snackbar.StatusViewModel
import views.fadeIn
import views.fadeOut
import extensions.hide
import extensions.show
import navigation.NavigationContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class BottomNavBarHomeActivity : BaseRefreshTokenActivity() {

    /**
     * This is assigned in onCreate before any other use, and reading it earlier throws.
     */
    internal lateinit var binding: BottomNavBinding
    private val homeViewModel: StatusViewModel by viewModel()
    private val visitSessionLazy: NavigationContract by inject()
    private val badgeLazy: Listener by inject()
    val orderViewModel: BottomNavViewModel by viewModel()
    private val bottomBarAnimatorLazy: VisitCardActions by inject()
    /**
     * This is resolved on first access, which must come after setContentView so that the fragment
     * manager already holds the NavHostFragment.
     */
    private val navControllerLazy: NavController by lazy {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    /**
     * The listener is registered in onCreate and removed in onDestroy.
     */
    private val navigationListener = HomeDestinationListener(this)

    /**
     * This holds the pending delayed hide from setBottomNavigationVisibility(false).
     */
    private var hideJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and the binding is then put together manually
        // from the looked-up views.
        val view = layoutInflater.inflate(R.layout.activity_bottom_nav_bar_home, null, false)
        val bottomNavigation =
            ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottom_navigation))
                )
        // The fragment container is only checked for presence and not kept, because navigation
        // reaches it through supportFragmentManager.
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fragment_container))
            )
        binding = BottomNavBinding(view as ConstraintLayout, bottomNavigation)
        setContentView(binding.root)

        homeViewModel.state.observe(this, StatusObserver(1, this))

        orderViewModel.selectedTabObservable.observe(this, UpdateObserver(1, this))

        // Setup navigation menu
        with(binding.bottomNavigation) {
            val navController = navControllerLazy

            // Hidden tabs are skipped, and the order comes from the position in the filtered list.
            // For example, visible tabs A and C get orders 0 and 1. setupWithNavController routes
            // by item id, so each itemId must match a destination id in the graph.
            orderViewModel.tabs
                .filter { it.isVisible }
                .forEachIndexed { idx, it ->
                    menu.add(R.id.home_menu_group, it.itemId, idx, it.title)
                        .setIcon(it.icon)
                }
            setupWithNavController(navController)
            // With an empty reselect listener, tapping the tab that is already selected does
            // nothing.
            setOnItemReselectedListener { }
        }

        // Add margin to navbar labels
        val menuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        menuView.children.forEach { menuItemView ->
            val labelsGroup = (menuItemView as BottomNavigationItemView)
                .findViewById<View>(R.id.navigation_bar_item_labels_group)
            labelsGroup.setBottomMargin(resources.getDimension(R.dimen.spacing_4))
        }

        badgeLazy.onEvent(PostProfileEventAction(activity = this))

        // At alpha 0 the bar is hidden and its items are disabled. At 0.5 it is shown but still
        // disabled, and at 1 it is shown and enabled. A negative alpha matches neither branch, so
        // visibility is left unchanged and the items are disabled.
        bottomBarAnimatorLazy.onAction { alpha ->
            binding.bottomNavigation.alpha = alpha
            when {
                alpha == 0f -> binding.bottomNavigation.hide()
                alpha > 0f -> binding.bottomNavigation.show()
            }
            setMenuItemsEnabled(alpha >= 1f)
        }

        navControllerLazy.addOnDestinationChangedListener(navigationListener)

        // This extra defaults to false when it is absent.
        if (intent.getBooleanExtra("ORDER_TAKING_PLACE_ORDER", false)) {
            orderViewModel.selectedTabLiveData.value = orderViewModel.ordersTab

            // createWithDefaultFlags may return null, and the safe call then skips show.
            BfSnackbar.createWithDefaultFlags(
                view = binding.root,
                contentParameter = BfSnackbar.ContentParameter(getString(R.string.order_taking_successfully_order_placed)),
                settingsParameter = BfSnackbar.SettingsParameter(
                    duration = BfSnackbar.Duration2.SHORT,
                    type = BFSnackbarView.SnackbarIconType.SUCCESS,
                    action = BFSnackbarView.SnackbarActionState.ACTION_OFF
                )
            )?.show()
        }

        // Only ACTION_VIEW intents that carry a data URI are routed as deep links.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { uri ->
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                navControllerLazy.navigate(request) // Navigate to the destination specified in the deep link
            }
        }
    }

    /**
     * Passing null lets the injected collaborators drop their callbacks, which reference this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        navControllerLazy.removeOnDestinationChangedListener(navigationListener)
        badgeLazy.onEvent(null)
        bottomBarAnimatorLazy.onAction(null)
    }

    companion object Launcher {
        /** Read by the Java observers of this screen. */
        const val DEFAULT_CODE = 0
        /**
         * This is an alias with the same value as DEFAULT_CODE, which is 0.
         */
        const val DEFAULT_INT = DEFAULT_CODE

        /**
         * Both extras are written even when their arguments are null.
         */
        fun createIntent(
            context: Context,
            visitId: String? = null,
            placeOrder: Boolean? = null
        ): Intent {
            return Intent(context, BottomNavBarHomeActivity::class.java).apply {
                putExtra("EXTRA_NEW_VISIT_ID", visitId)
                putExtra("ORDER_TAKING_PLACE_ORDER", placeOrder)
            }
        }
    }

    /**
     * The activity's intent property is not replaced here, so the extras checks in onCreate do not
     * run for this intent. Only the visit id is forwarded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.getString("EXTRA_NEW_VISIT_ID")?.let { visitId ->
            visitSessionLazy.push(visitId)
        }
    }

    override fun onPause() {
        super.onPause()
        // The visit session is cleared on every pause.
        visitSessionLazy.push(null)
    }

    fun setMenuItemsEnabled(enabled: Boolean) {
        // The same enabled state is applied to every menu item.
        binding.bottomNavigation.menu.iterator().forEach { menuItem ->
            menuItem.isEnabled = enabled
        }
    }

    fun setBottomNavigationVisibility(isVisible: Boolean) {
        // Cancelling first stops a pending hide from overriding a newer request. For example, if a
        // hide is followed by a show 200 ms later, the bar stays visible. If the show comes 500 ms
        // later, the bar is shown again after being hidden.
        hideJob?.cancel()
        if (isVisible) {
            setMenuItemsEnabled(true)
            binding.bottomNavigation.show()
            binding.bottomNavigation.fadeIn(400)
        } else {
            // The items are disabled right away, the bar fades for 400 ms, and it is hidden only
            // after the same 400 ms. lifecycleScope cancels the delayed hide if the activity is
            // destroyed.
            setMenuItemsEnabled(false)
            binding.bottomNavigation.fadeOut(400)
            hideJob = lifecycleScope.launch {
                delay(400)
                binding.bottomNavigation.hide()
            }
        }
    }
}
