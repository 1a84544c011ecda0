/*
 * Gives each callable member's Java class name and memoizes it in a concurrent map.
 */
package app.reflect

import app.jvm.toJavaClass
import app.reflection.CallableMember
import java.util.concurrent.ConcurrentHashMap

private val classNameCache = ConcurrentHashMap<CallableMember<*>, String>()

val CallableMember<*>.className: String
    get() {
        var name = classNameCache[this]
        // The check and put are not atomic, so two threads may both compute the name; the later
        // put simply overwrites the earlier.
        if (name == null) {
            name = this.toJavaClass().name
            classNameCache[this] = name
        }
        return name
    }
