/*
 * Pairs a fixed instance with a class key; getInstance returns that same instance on every call.
 */
package app.registry

import kotlin.reflect.KClass

class Binding(val type: KClass<*>, private val instance: Any) : Provider{
    override fun getInstance(): Any {
        return instance
    }
}
