package app.cart

import androidx.compose.ui.platform.x3_2
import androidx.compose.ui.platform.y0_2
import app.theme.TypographyTokens
import app.theme.TypographyTokensLocal
import com.priratra.beesforce.R
import kotlin.jvm.internal.Lambda

/**
 * Back Arrow icon
 */
class BackArrowBar(val onBackClick: () -> Unit) : Lambda<Unit>(2), Function2<i0.g_2, Int, Unit> {
    override fun invoke(composer: i0.g_2, changed: Int) {
        // Skips only when the masked flags equal 2 and the composer allows skipping. For example,
        // 2 gives 2 and 0xb = 2, xor 2 = 0, so the call can skip. 3, which has bit 0 set, gives 1,
        // so the body runs.
        if ((changed and 0xb xor 2) == 0 && composer.e()) {
            composer.w()
        } else {
            val clickableModifier = v.l_2.c(u0.f_2.a_2.a, x.m_2(), null, onBackClick)
            composer.p(-1435463854)
            val tokens = composer.s(TypographyTokensLocal.localTypographyTokens) as TypographyTokens
            composer.A()
            val paddedModifier = hy.i1_2.d(clickableModifier, tokens.iconPadding)
            composer.p(-1990474327)
            val measurePolicy = y.f_2.c(u0.a_2.a_3.a, false, composer)
            composer.p(1376089394)
            val density = composer.s(y0_2.e_4) as f2.b_2
            val layoutDirection = composer.s(y0_2.j_2) as f2.j
            val viewConfiguration = composer.s(y0_2.n_3) as x3_2
            val nodeFactory = n1.a_2.a_3.b_4
            val skippableUpdate = a0.e_2.c(paddedModifier)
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
            // Measure policy, density and layout direction are written to the node before the
            // modifier update runs.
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
            v.s0_2.a(
                px.a_2.h(R.drawable.ic_arrow_left_24, composer),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                124
            )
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
