/*
 * Declares, on top of subtype checking, the operations a type checker needs on abstract type
 * markers: reading constructors, arguments, variance, nullability and flexible bounds.
 * TypeSystemDefaults supplies static fallbacks that take the context explicitly and build on the
 * abstract members. A flexible type resolves to one of its bounds, any other type must convert to
 * a simple type, and an argument list is read either through the context or straight from a
 * TypeArgumentList.
 */
package types.core

import qk0.c1_2
import qk0.h0_2
import qk0.k_2
import qk0.q0_2
import qk0.t0_2
import qk0.t_2
import rk0.i_2

interface TypeSystemContext : SubtypeCheckContext {
    fun KotlinTypeMarker.asSimpleType(): h0_2?

    fun DescriptorTypeConstructorRef.getDescriptor(): bj0.t0_2

    fun KotlinTypeMarker.typeConstructor(): TypeConstructorRef

    fun KotlinTypeMarker.argumentsCount(): Int

    fun TypeParameterRef.dependsOn(typeConstructor: q0_2): Boolean

    fun TypeArgumentMarker.getVariance(): Variance

    fun TypeArgumentMarker.isStarProjection(): Boolean

    fun FlexibleTypeMarker.upperBound(): h0_2

    fun TypeArgumentMarker.getType(): c1_2

    fun TypeConstructorRef.getParameter(index: Int): TypeParameterRef

    fun SimpleTypeMarker.simpleTypeConstructor(): q0_2

    fun KotlinTypeMarker.asFlexibleType(): t_2?

    fun KotlinTypeMarker.getArgument(index: Int): TypeArgumentMarker

    fun SimpleTypeMarker.isMarkedNullable(): Boolean

    fun TypeConstructorRef.isSameConstructor(other: TypeConstructorRef): Boolean

    fun DefinitelyNotNullMarker.capturedTypeConstructor(): i_2

    fun DefinitelyNotNullMarker.captureStatus(): CaptureStatus

    fun FlexibleTypeMarker.lowerBound(): h0_2

    fun CapturedTypeConstructorMarker.projection(): t0_2

    fun SimpleTypeMarker.asDefinitelyNotNullType(): k_2

    fun KotlinTypeMarker.lowerBoundIfFlexible(): SimpleTypeMarker

    object TypeSystemDefaults {
        @JvmStatic
        fun get(context: TypeSystemContext, list: TypeArgumentListMarker, index: Int): TypeArgumentMarker {
            return when (list) {
                is SimpleTypeMarker -> with(context) { list.getArgument(index) }
                is TypeArgumentList -> list[index]
                else -> error("unknown type argument list type: $list, ${list::class}")
            }
        }

        @JvmStatic
        fun lowerBoundIfFlexible(context: TypeSystemContext, receiver: KotlinTypeMarker): SimpleTypeMarker {
            // A flexible type gives its lower bound; otherwise asSimpleType must succeed, because
            // !! throws NullPointerException on null.
            return with(context) { receiver.asFlexibleType()?.lowerBound() ?: receiver.asSimpleType()!! }
        }

        @JvmStatic
        fun size(context: TypeSystemContext, list: TypeArgumentListMarker): Int {
            // Uses the same dispatch as get, returning the argument count or the list size.
            return when (list) {
                is SimpleTypeMarker -> with(context) { list.argumentsCount() }
                is TypeArgumentList -> list.size
                else -> error("unknown type argument list type: $list, ${list::class}")
            }
        }

        @JvmStatic
        fun typeConstructor(context: TypeSystemContext, receiver: KotlinTypeMarker): TypeConstructorRef {
            // Tries the simple form first and falls back to the receiver's own
            // lowerBoundIfFlexible before taking the constructor.
            return with(context) {
                (receiver.asSimpleType() ?: receiver.lowerBoundIfFlexible()).simpleTypeConstructor()
            }
        }

        @JvmStatic
        fun upperBoundIfFlexible(context: TypeSystemContext, receiver: KotlinTypeMarker): SimpleTypeMarker {
            // Works like lowerBoundIfFlexible but takes the upper bound, with the same
            // NullPointerException for non-simple types.
            return with(context) { receiver.asFlexibleType()?.upperBound() ?: receiver.asSimpleType()!! }
        }
    }
}
