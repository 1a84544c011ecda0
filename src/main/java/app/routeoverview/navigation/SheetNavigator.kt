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

    /** The sheet named by its class path, with showSheetWithOptions' defaults. */
    fun showSheetWithDefaults(
        parentFragmentManager: FragmentManager,
        fragmentClassPath: String,
        isBackStack: Boolean = true,
        allowStateLoss: Boolean = false,
        bundle: Bundle? = null
    ) = showSheetWithOptions(parentFragmentManager, fragmentClassPath, isBackStack, allowStateLoss, bundle = bundle)

    fun showSheet(fragmentManager: FragmentManager, fragmentClassPath: String, bundleArguments: Bundle? = null) =
        showSheetWithOptions(fragmentManager, fragmentClassPath, bundle = bundleArguments)
}
