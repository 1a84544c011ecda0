/*
 * Answers calls on an annotation proxy: annotationType, toString, hashCode and equals use injected
 * values, and any other method name is looked up among the member values.
 */
package bradatra

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import reflection.ReflectionInternalError

/**
 * An implementation of [InvocationHandler] used to implement Java annotations.
 */
class AnnotationInvocationHandler(
    private val annotationType: Class<out Annotation>,
    private val toStringValue: Lazy<String>,
    private val hashCodeValue: Lazy<Int>,
    private val equalsValue: AnnotationEqualsFunction,
    private val memberValues: Map<String, Any?>
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        when (method.name) {
            "annotationType" -> return annotationType
            "toString" -> return toStringValue.value
            "hashCode" -> return hashCodeValue.value
            "equals" ->
                if (args != null && args.size == 1) {
                    // equals is handled only with exactly one argument; other arities fall through
                    // to the member lookup below.
                    return equalsValue(args.single())
                }
        }

        // containsKey is used instead of a null check, so a member stored as null returns null
        // instead of throwing.
        if (memberValues.containsKey(method.name)) {
            return memberValues[method.name]
        } else {
            throw ReflectionInternalError(
                "Method is not supported: $method (args: ${args.orEmpty().toList()})"
            )
        }
    }
}
