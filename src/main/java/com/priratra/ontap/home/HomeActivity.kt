/*
 * Shows the home screen: it inflates activity_home by hand, fails with a NullPointerException if
 * host_fragment is missing, and wraps both views in an ActivityHomeBinding before setting the
 * content view. init then runs once per activity instance, from onCreate on a fresh start or from
 * onRestoreInstanceState after recreation.
 */
package com.priratra.ontap.home

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.visit.VisitFragment
import homebinding.ActivityHomeBinding
import app.fragments2.FragmentLauncher
import app.main.NavigationObserver2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar.StatusViewModel

class HomeActivity : BaseRefreshTokenActivity() {

    private val viewModel: StatusViewModel by viewModel()
    private lateinit var binding: ActivityHomeBinding
    private val featureLauncher: FragmentLauncher by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        val hostFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.host_fragment)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.host_fragment)
            )
        val root = view as ConstraintLayout
        binding = ActivityHomeBinding(root, hostFragment)
        // init is skipped when state is being restored because onRestoreInstanceState, which the
        // framework calls only with a non-null saved bundle, runs it instead.
        setContentView(root).also {
            if (savedInstanceState == null) {
                init()
            }
        }
    }

    private fun init() {
        viewModel.state.observe(this@HomeActivity, NavigationObserver2(1, this@HomeActivity))
        val visitFragment = VisitFragment()
        // After recreation the fragment manager has already restored the VisitFragment under its
        // class-name tag, so this lookup keeps a second copy from being stacked in host_fragment.
        if (supportFragmentManager.findFragmentByTag(visitFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                add(R.id.host_fragment, visitFragment, visitFragment::class.java.name)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        init()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
