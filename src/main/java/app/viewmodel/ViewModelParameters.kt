/*
 * Carries what is needed to resolve a view model: its class, an optional qualifier, an optional
 * parameter factory, the store owner and an optional saved-state owner.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier? = null,
    val parameters: (() -> ParametersHolder)?,
    val storeOwner: ViewModelStoreOwner,
    val savedStateOwner: SavedStateRegistryOwner?,
) {
    val extras: (() -> Bundle)? = null
}
