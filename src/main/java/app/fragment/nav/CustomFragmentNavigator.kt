/*
 * Hands destinations tagged with a module name in the navigation XML to a DialogNavigator, and
 * shows all other destinations as plain fragments. createDestination makes each inflated
 * destination a CustomDestination, which reads its module name in onInflate. navigate then checks
 * each back stack entry against the modules the DialogNavigator has registered.
 */
package app.fragment.nav

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.fragment.dialog.DialogNavigator
import app.fragment.dialog.DialogNavigatorExtras

/**
 * Using the stock fragment navigator's name means that, once added to a NavigatorProvider, this
 * instance takes over fragment destinations.
 */
@Navigator.Name("fragment")
class CustomFragmentNavigator(
    context: Context,
    manager: FragmentManager,
    containerId: Int,
    val dialogNavigator: DialogNavigator
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        entries.forEach { entry ->
            val destination = entry.destination
            val dialogNavigatorExtras = navigatorExtras as? DialogNavigatorExtras
            var navigated = false
            // The DialogNavigator gets an entry only when its module name is non-null and
            // registered. A CustomDestination with no module name, or with an unknown one, goes
            // down the fragment path.
            if (destination is CustomDestination) {
                val moduleName = destination.moduleName
                navigated = moduleName != null && dialogNavigator.isModuleRegistered(moduleName)
                if (navigated) {
                    dialogNavigator.navigateToModule(
                        navBackStackEntry = entry,
                        navigatorExtras = dialogNavigatorExtras,
                        moduleName = moduleName
                    )
                }
            }
            // If the destination is not handled by the DialogNavigator
            // navigate normally using super's implementation
            if (!navigated) {
                // Entries are passed one at a time, so three entries make three super calls with
                // the same navOptions. DialogNavigatorExtras are unwrapped because the base
                // navigator does not know that type.
                super.navigate(
                    entries = listOf(entry),
                    navOptions = navOptions,
                    navigatorExtras = if (dialogNavigatorExtras != null) dialogNavigatorExtras.extras else navigatorExtras
                )
            }
        }
    }

    override fun createDestination(): Destination = CustomDestination(this)

    class CustomDestination(
        fragmentNavigator: Navigator<out Destination>
    ) : Destination(fragmentNavigator) {

        var moduleName: String? = null

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            // Only index 0 of moduleNameAttrs is read, and moduleName stays null when the XML
            // omits it. The read must happen before recycle.
            context.obtainStyledAttributes(attrs, moduleNameAttrs).apply {
                moduleName = getString(0)
                recycle()
            }
        }

        // Two destinations that differ only in moduleName are unequal, and hashCode matches this.
        override fun equals(other: Any?) =
            other is CustomDestination &&
                    super.equals(other) &&
                    moduleName == other.moduleName

        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (moduleName?.hashCode() ?: 0)
            return result
        }
    }
}
