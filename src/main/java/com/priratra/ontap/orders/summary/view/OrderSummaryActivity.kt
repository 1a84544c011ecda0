/*
 * Sets up the order summary screen. onCreate inflates the layout, checks that the fragment
 * container exists, wraps both in the generated binding, and then loads the order summary
 * navigation graph into the NavHostFragment held by that container. onStart and onStop report each
 * start and stop of this activity to the ApplicationStateMonitor singleton.
 */
package com.priratra.ontap.orders.summary.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.newrelic.agent.android.background.ApplicationStateMonitor
import databinding.ActivityOrderSummaryBinding

class OrderSummaryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOrderSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_order_summary, null, false)
        // Failing here with the resource name of the missing ID gives a clearer error than a later
        // null dereference.
        val fragmentContainerView = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fragmentContainerView))
        binding = ActivityOrderSummaryBinding(view as ConstraintLayout, fragmentContainerView)
        setContentView(binding.root)

        // The `as` cast throws if the container holds no fragment or a fragment that is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_ordersummary)
        navHostFragment.navController.graph = graph
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }
    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
