package app.routeoverview.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Shows a screen named by its class over the activity's content, as a sheet: the fragment gets
 * [bundle] as its arguments and, with isBackStack, back closes it again.
 */
class FragmentSheetNavigator : SheetNavigator {
    override fun showSheetWithOptions(
        fragmentManager: FragmentManager,
        fragmentTag: String?,
        isBackStack: Boolean,
        allowStateLoss: Boolean,
        withoutTransaction: Boolean,
        bundle: Bundle?
    ) {
        val className = fragmentTag ?: return
        val fragment = fragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, className)
        fragment.arguments = bundle
        val transaction = fragmentManager.beginTransaction().add(android.R.id.content, fragment, className)
        if (isBackStack) transaction.addToBackStack(className)
        when {
            // A sheet kept off the back stack can be shown at once rather than on the next frame.
            withoutTransaction && !isBackStack -> if (allowStateLoss) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
            allowStateLoss -> transaction.commitAllowingStateLoss()
            else -> transaction.commit()
        }
    }

    override fun popBackStack(fragmentManager: FragmentManager, name: String?, flags: Int) =
        fragmentManager.popBackStack(name, flags)
}
