/*
 * Creates a Koin scope for a fragment, keyed by the fragment's scope id and qualified by its
 * class. When the hosting activity has its own scope, the new scope is linked to it so lookups can
 * also reach that scope.
 */
package app.scope2

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class FragmentScopeInitializer(private val fragment: Fragment) :
    (Koin) -> Scope {

    override fun invoke(koin: Koin): Scope {
        val fragmentScope = koin.createScope(
            fragment.getScopeId(),
            TypeQualifier(fragment::class),
            null
        )

        // Look up the hosting activity's scope, if it has one, so it can be linked to the fragment scope
        var parentScope: Scope? = null
        // activity is null before attach or after detach, and then the scope is returned unlinked.
        val activity = fragment.activity
        if (activity != null) {
            val activityKoin = activity.getKoin()
            parentScope = activityKoin.getScopeOrNull(activity.getScopeId())
        }

        if (parentScope != null) {
            // check throws IllegalStateException if the new scope is a root scope.
            check(!fragmentScope.isRoot) { "Can't add scope link to a root scope" }
            fragmentScope.linkTo(parentScope)
        }

        return fragmentScope
    }
}
