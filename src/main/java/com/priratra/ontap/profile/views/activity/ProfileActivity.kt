/*
 * Hosts the profile screens. It inflates its layout, then finds the NavHostFragment in it and
 * assigns the profile navigation graph, which starts navigation.
 */
package com.priratra.ontap.profile.views.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.ActivityProfileBinding
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity

class ProfileActivity : BaseRefreshTokenActivity() {
    private var binding: ActivityProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The lookup must come after setContentView, because the fragment is created by the
        // inflated layout. The cast throws if the fragment is missing or has another type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.navigation_profile)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding after destroy keeps this activity from holding its views.
        binding = null
    }
}
