/*
 * Function object that, on each invoke, builds one cj0.j carrying a fixed English message string,
 * a nested cj0.j and the name "WARNING" passed through ek0.k_2, then returns it wrapped in
 * cj0.i_2.
 */
package aj0

import ek0.y_2

class v_2(@JvmField val a: l_2) : () -> cj0.h_2 {
    override fun invoke(): cj0.h_2 {
        // Read once and passed to both cj0.j calls and to cj0.f_2, so the nested and outer values
        // share one owner.
        val ownerDescriptor = a.a.n()

        // Nested annotation with an empty string value and an empty array value
        val messageAnnotation = cj0.j(
            ownerDescriptor,
            yi0.n_2.a_2.o,
            mapOf(
                cj0.g_2.d to y_2(""),
                cj0.g_2.e to ek0.b_2(emptyList(), cj0.f_2(ownerDescriptor)),
            ),
        )

        val annotation = cj0.j(
            ownerDescriptor,
            yi0.n_2.a_2.m,
            mapOf(
                cj0.g_2.a to y_2("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"),
                cj0.g_2.b to ek0.a_2(messageAnnotation),
                cj0.g_2.c to ek0.k_2(zj0.a_2.l(yi0.n_2.a_2.n), zj0.e_2.k("WARNING")),
            ),
        )

        val annotations = listOf(annotation)
        return if (annotations.isEmpty()) cj0.h_2.a_2.a else cj0.i_2(annotations)
    }
}
