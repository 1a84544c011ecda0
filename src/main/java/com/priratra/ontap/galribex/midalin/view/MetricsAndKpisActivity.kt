/*
 * Hosts FlexibleKpiFragment in a full-screen container. It reads the account and visit from the
 * intent extras and inflates a layout that must contain the fragment container. On first creation
 * it adds the fragment, with both models placed in its arguments. When the activity is recreated,
 * the fragment manager restores the earlier fragment instead, so no new one is added.
 */
package com.priratra.ontap.galribex.midalin.view

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModel
import app.ui.binding.FragmentContainerBinding
import app.visit2.VisitModel

private const val ACCOUNT_MODEL_EXTRA = "ACCOUNT_MODEL_EXTRA"
private const val VISIT_MODEL_EXTRA = "VISIT_MODEL_EXTRA"

class MetricsAndKpisActivity : AppCompatActivity() {

    /**
     * Each is null when its extra is missing or holds a different Parcelable type, and that null
     * is passed through to the fragment.
     */
    private val accountModel: AccountModel? by lazy { intent?.getParcelableExtra<Parcelable>(ACCOUNT_MODEL_EXTRA) as? AccountModel }
    private val visitModel: VisitModel? by lazy { intent?.getParcelableExtra<Parcelable>(VISIT_MODEL_EXTRA) as? VisitModel }

    /**
     * Lazy, so inflation and the view check happen on first access in onCreate, before
     * setContentView.
     */
    private val binding: FragmentContainerBinding by lazy {
        val resourceInflater = layoutInflater.inflate(R.layout.activity_poc_metrics_and_kpis, null)
        val fragmentContainer =
            ViewBindings.findChildViewById<FragmentContainerView>(resourceInflater, R.id.metrics_and_kpis_fragment)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resourceInflater.resources.getResourceName(R.id.metrics_and_kpis_fragment)
                )
        FragmentContainerBinding(resourceInflater as ConstraintLayout, fragmentContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        val transaction = supportFragmentManager.beginTransaction()
        val containerId = binding.fragmentContainer.id
        val account = accountModel
        val visit = visitModel
        val fragment = FlexibleKpiFragment()
        val fragmentArguments = Bundle()
        // These literals must match the fragment's private argument keys; a mismatch makes the
        // fragment read null models.
        fragmentArguments.putParcelable("VISIT_MODEL_BUNDLE", visit)
        fragmentArguments.putParcelable("ACCOUNT_MODEL_BUNDLE", account)
        fragment.arguments = fragmentArguments

        // The fragment is built every time but added only on a fresh start; after recreation, such
        // as a rotation, adding it would stack a second copy on the restored one.
        if (savedInstanceState == null) {
            transaction
                .add(
                    containerId,
                    fragment,
                    null
                )
                .commit()
        }
    }

}
