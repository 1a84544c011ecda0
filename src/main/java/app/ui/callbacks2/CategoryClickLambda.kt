package app.ui.callbacks2

import android.view.View
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment
import kotlin.jvm.internal.Lambda

class CategoryClickLambda(private val categoryFragment: GalvaNixCategoryFragment) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        with(categoryFragment) {
            // The clicked view is ignored; ids and account name are read from the fragment at click
            // time.
            navigator.openCategory(this, beesAccountId, accountId, accountName)
        }
    }
}
