package app.cart

import androidx.compose.ui.platform.x3_2
import androidx.compose.ui.platform.y0_2
import app.theme.ColorTokens
import app.theme.ColorTokensLocal
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class HeaderSectionContent(
    header: p0.a_2,
    body: p0.a_2
) : Lambda<Unit>(3), Function3<z.d_2, i0.g_2, Int, Unit> {
    /**
     * A value that is not a function of this arity fails this cast when the object is built.
     */
    val header: (i0.g_2, Int) -> Unit = header as (i0.g_2, Int) -> Unit
    val body: (y.h_2, i0.g_2, Int) -> Unit = body as (y.h_2, i0.g_2, Int) -> Unit

    override fun invoke(lazyItemScope: z.d_2, composer: i0.g_2, changed1: Int) {
        // 81 and 16 are 0x51 and 0x10: with unchanged flags the section can skip.
        if ((changed1 and 81 xor 16) == 0 && composer.e()) {
            composer.w()
        } else {
            val alignment = u0.a_2.a_3.c
            val fillModifier = y.b1_2.f(u0.f_2.a_2.a, 1.0f)
            composer.p(2127473040)
            val colors = composer.s(ColorTokensLocal.localColorTokens) as ColorTokens
            composer.A()
            val backgroundModifier = com.google.gson.internal.c_2.c(fillModifier, colors.colorNeutral01)
            composer.p(-1990474327)
            val measurePolicy = y.f_2.c(alignment, false, composer)
            composer.p(1376089394)
            val density = composer.s(y0_2.e_4) as f2.b_2
            val layoutDirection = composer.s(y0_2.j_2) as f2.j
            val viewConfiguration = composer.s(y0_2.n_3) as x3_2
            val nodeFactory = n1.a_2.a_3.b_4
            val skippableUpdate = a0.e_2.c(backgroundModifier)
            // The layout node can only be emitted through the UI applier
            if (composer.f() !is i0.d_2) {
                hy.k1_2.e()
                throw NullPointerException()
            }
            composer.u()
            // When c() is true the node is built from nodeFactory; otherwise j() is called and no
            // new node is made.
            if (composer.c()) {
                composer.m(nodeFactory)
            } else {
                composer.j()
            }
            composer.v()
            cb0.b_2.e(composer, measurePolicy, n1.a_2.a_3.e_4)
            cb0.b_2.e(composer, density, n1.a_2.a_3.d_4)
            cb0.b_2.e(composer, layoutDirection, n1.a_2.a_3.f)
            skippableUpdate.invoke(
                androidx.appcompat.widget.k_2.a(composer, viewConfiguration, n1.a_2.a_3.g, composer),
                composer,
                0
            )
            composer.p(2058660585)
            composer.p(-1253629305)
            val scope = y.i_2.a
            // The header is composed before the body, and the body receives the box scope.
            header(composer, 0)
            body(scope, composer, 54)
            // These calls must balance the four p() groups opened above, closing the innermost
            // first.
            composer.A()
            composer.A()
            composer.l()
            composer.A()
            composer.A()
        }
    }
}
