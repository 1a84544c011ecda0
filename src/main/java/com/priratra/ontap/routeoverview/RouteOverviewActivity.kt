/*
 * Hosts the route overview navigation graph in a single fragment container and passes the caller's
 * previous screen name on to the graph's start destination. The graph is set in code rather than
 * from the layout so that these start arguments can be supplied with it.
 */
package com.priratra.ontap.routeoverview

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import routebindings.ActivityRouteOverviewBinding

class RouteOverviewActivity : BaseRefreshTokenActivity() {

    private lateinit var binding: ActivityRouteOverviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_route_overview, null, false)
        val fragmentContainerView =
            ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.fragmentContainerView)
                )
        binding = ActivityRouteOverviewBinding(root as FrameLayout, fragmentContainerView)
        pendingRequestId = "RouteOverviewActivity"
        setContentView(binding.root)
        // This is null when the launching intent carries no such extra, and it is forwarded as-is
        // under the same key.
        val prevScreenName = intent.getStringExtra("previous_screen_name")
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph =
            navController.navInflater.inflate(R.navigation.nav_graph_routeoverview)
        val extras = bundleOf(
            "previous_screen_name" to prevScreenName,
        )
        navController.setGraph(navGraph, extras)
    }
}
