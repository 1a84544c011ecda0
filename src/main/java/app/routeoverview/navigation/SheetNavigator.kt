package app.routeoverview.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface SheetNavigator {
    /**
     * By default this adds to the back stack and disallows state loss.
     */
    fun showSheetWithOptions(
        fragmentManager: FragmentManager,
        fragmentTag: String?,
        isBackStack: Boolean = true,
        allowStateLoss: Boolean = false,
        withoutTransaction: Boolean = false,
        bundle: Bundle? = null
    )

    /**
     * Defaults match FragmentManager.popBackStack with a null name and zero flags.
     */
    fun popBackStack(
        fragmentManager: FragmentManager,
        name: String? = null,
        flags: Int = 0
    )

    /** Shows the named fragment with these arguments, with the defaults above. */
    fun showSheetWithDefaults(fragmentManager: FragmentManager, fragmentName: String?, extras: Bundle?) =
        showSheetWithOptions(fragmentManager, fragmentName, bundle = extras)

    fun showSheet(fragmentManager: FragmentManager, fragmentName: String?, bundleArguments: Bundle?) =
        showSheetWithOptions(fragmentManager, fragmentName, bundle = bundleArguments)

    /** A screen shown as a sheet closes itself this way: the top of the back stack is popped. */
    fun showSheet(fragmentManager: FragmentManager) = popBackStack(fragmentManager)

    fun showSheetSimple(manager: FragmentManager) = popBackStack(manager)

    /** The same with showSheetWithOptions' back-stack and state-loss options, for the callers that pass them. */
    fun showSheetWithDefaults(
        parentFragmentManager: FragmentManager,
        fragmentClassPath: String,
        isBackStack: Boolean = true,
        allowStateLoss: Boolean = false,
        bundle: Bundle? = null
    ) = showSheetWithOptions(parentFragmentManager, fragmentClassPath, isBackStack, allowStateLoss, bundle = bundle)
}
