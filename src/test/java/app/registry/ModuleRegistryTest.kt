/*
 * Checks that ModuleRegistry.register merges module definitions so that a type bound in two
 * modules takes the later binding. It also checks that DependencyLocator returns the same instance
 * on repeated lookups, while the stored factory still builds from the second module.
 */
package app.registry

import app.di2.DependencyLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleRegistryTest {

    @Test
    fun registeredModulesResolveToTheBoundInstanceAndLaterModulesWin() {
        val first = ModuleDefinitions().apply { bindings[StringBuilder::class] = { StringBuilder("first") } }
        val second = ModuleDefinitions().apply { bindings[StringBuilder::class] = { StringBuilder("second") } }

        ModuleRegistry.register(arrayListOf(first, second))

        val resolved = DependencyLocator.get(StringBuilder::class.java, ModuleRegistry.state)
        // The same object both times, though each call of the bound factory builds a new
        // StringBuilder.
        assertSame(resolved, DependencyLocator.get(StringBuilder::class.java, ModuleRegistry.state))
        assertEquals("second", resolved.toString())
        assertEquals("second", ModuleRegistry.state.definitions()[StringBuilder::class]!!.invoke().toString())
    }
}
