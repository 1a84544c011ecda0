/*
 * Wraps a two-argument function reference in a singleton. Kotlin reflection sees owner w_2, the
 * name loadFunction and a JVM method descriptor, while calling it only forwards to p1.e(p2).
 */
package app.metadata.reflect

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import app.meta.w_2
import uj0.h_2

/**
 * The arity 2 passed to FunctionReference must match the two parameters taken by invoke.
 */
object LoadFunctionReference : FunctionReference(2), Function2<w_2, h_2, Any> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(w_2::class.java)
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override val name: String
        get() = "loadFunction"

    override operator fun invoke(p1: w_2, p2: h_2): Any {
        return p1.e(p2)
    }
}
