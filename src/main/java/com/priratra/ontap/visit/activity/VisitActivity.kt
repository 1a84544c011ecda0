/*
 * Hosts one VisitFragment in the host_fragment container and passes a visit id that arrives
 * through a later intent to that fragment's view model. init either finds the fragment by its tag
 * or creates and adds it, so visitFragment is set before onNewIntent reads it. onCreate calls init
 * only on a fresh start, and onRestoreInstanceState calls it after recreation.
 */
package com.priratra.ontap.visit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.visit.VisitFragment
import app.ui.binding2.FragmentContainerBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar.StatusViewModel
import app.visit5.SendExpandBottomSheetCoroutine

class VisitActivity : BaseRefreshTokenActivity() {
    companion object VisitActivityIntents {
        const val DEFAULT_STATE = 0
        private const val EXTRA_NEW_VISIT_ID = "EXTRA_NEW_VISIT_ID"
        private const val VISIT_FRAGMENT_TAG = "com.priratra.ontap.visit.VisitFragment"

        /**
         * The visit id may be null; getString then returns null, and onNewIntent skips the id.
         */
        fun createIntent(context: Context, visitId: String?): Intent {
            return Intent(context, VisitActivity::class.java)
                .putExtra(EXTRA_NEW_VISIT_ID, visitId)
        }
    }

    private val viewModel: StatusViewModel by viewModel()
    lateinit var binding: FragmentContainerBinding
    private lateinit var visitFragment: VisitFragment

    /**
     * Looking up by tag first reuses a fragment the system restored instead of adding a second one
     * on top of it; in both branches visitFragment ends up assigned.
     */
    fun init() {
        // An empty observer keeps the state LiveData observed for this activity's lifecycle
        // without reacting to its values.
        viewModel.state.observe(this) { }
        val fragment = supportFragmentManager.findFragmentByTag(VISIT_FRAGMENT_TAG) as? VisitFragment
        fragment?.let { visitFragment = it } ?: run {
            visitFragment = VisitFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.host_fragment, visitFragment, VISIT_FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment lookup waits for onRestoreInstanceState, which runs after
        // onStart and finds the restored fragment by tag.
        if (savedInstanceState == null) {
            init()
        }
    }

    /**
     * Needs visitFragment to be set by init already; the new id is assigned on the view model
     * before the coroutine is launched on its ioDispatcher.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.getString(EXTRA_NEW_VISIT_ID)?.let { visitId ->
            val visitViewModel = visitFragment.viewModel
            visitViewModel.newVisitId = visitId
            visitViewModel.viewModelScope.launch(visitViewModel.ioDispatcher) {
                SendExpandBottomSheetCoroutine(visitViewModel)()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        init()
    }
}
