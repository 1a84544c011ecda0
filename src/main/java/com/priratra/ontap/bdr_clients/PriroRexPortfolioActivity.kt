/*
 * Hosts the clients portfolio screens: after inflating and setting its layout, it finds the
 * NavHostFragment in that layout and assigns its navigation graph.
 */
package com.priratra.ontap.bdr_clients

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import bindings.PortfolioActivityBinding

class PriroRexPortfolioActivity : BaseRefreshTokenActivity() {

    private lateinit var binding: PortfolioActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PortfolioActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // The cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.navGraph.id) as NavHostFragment
        val navController = navHostFragment.navController

        // Setting the graph here means the graph's start destination is shown first.
        navController.setGraph(R.navigation.clients_portifolio_nav_graph)
    }
}
