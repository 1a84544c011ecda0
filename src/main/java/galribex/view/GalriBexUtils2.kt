package galribex.view

// Library code that the first commit merged into GalriBexUtils.kt (Compose runtime internals, a
// ring-buffer copy, a polynomial fit, span and media-store checks, a reducer): it stays out of
// the build; GalriBexUtils.kt keeps the app helpers that other files call.
import android.net.Uri
import android.text.Spanned
import kotlin.jvm.internal.Lambda

class GalriBexUtils2 : kn0.e_2 {

    companion object {
        // Writes every historical change, then the event itself, into the 20-slot ring buffer.
        fun k1.f_2.enqueueEvents(event: j1.r_2) {
            // A null history counts as empty, so only the event itself is written.
            val events = event.j ?: emptyList()

            val buffer = this.a

            for (e in events) {
                // The index moves before each write, so b always points at the newest entry; after
                // 20 writes the oldest slot is overwritten.
                this.b = (this.b + 1) % 20
                buffer[this.b] = k1.b_2(e.b, e.a)
            }

            // The event is written after its history, so it ends up as the newest entry.
            this.b = (this.b + 1) % 20
            buffer[this.b] = k1.b_2(event.c, event.b)
        }
        /**
         * The shift is (i2 % 10) * 3 + 1; for example, i2 = 7 gives 22, so the result is i1 shl
         * 22.
         */
        fun computeShift(i1: Int, i2: Int) = i1 shl ((i2 % 10) * 3 + 1)

        fun rememberComposableLambda(composer: i0.g_2, i1: Int, block: Lambda<*>): p0.a_2 {
            composer.p(i1)
            val result = composer.q()

            val lambda: p0.a_2
            // On first composition the slot holds the empty sentinel, so a new lambda is created
            // and stored; later passes reuse the stored one.
            if (result === i0.g_2.a_2.a) {
                lambda = p0.a_2(i1, true).also { composer.k(it) }
            } else {
                lambda = result as p0.a_2
            }
            // The block is replaced on every pass, so the lambda always runs the latest captured
            // code.
            lambda.e(block)

            composer.A()
            return lambda
        }


        /**
         * Checks whether the text contains a span of the given type.
         */
        fun Spanned.hasSpanOfType(type: Class<*>) =
            nextSpanTransition(-1, length, type) != length

        fun Uri?.isMediaStoreUri() =
            this != null && scheme == "content" && authority == "media"


        fun fitPolynomial(
            x: ArrayList<Number?>,
            y: ArrayList<Number?>
        ): k1.c_2 {
            if (x.size != y.size) {
                throw IllegalArgumentException("x and y must be the same length")
            }
            if (x.isEmpty()) {
                throw IllegalArgumentException("At least one point must be provided")
            }
            // The degree is capped at 2: one point gives a constant and two points give a line.
            val degree = 2.coerceAtMost(x.size - 1)

            // There are always three coefficients; those above the fitted degree stay 0.
            val coefficients: MutableList<Float> = ArrayList<Float>(3)
            for (i in 0 until 3) {
                coefficients.add(0.0f)
            }
            val n = x.size
            val p = degree + 1

            // Generate Vandermonde matrix.  Use the standard polynomial basis:
            // Columns are: constant, x, x^2, ..., x^degree
            val matrixV: k1.a_2 = k1.a_2(p, n)
            for (i in 0 until n) {
                var v = 1.0f
                matrixV.h(v, 0, i)
                for (j in 1 until p) {
                    // A null x or y value throws here rather than being skipped.
                    v *= x.get(i)!!.toFloat()
                    matrixV.h(v, j, i)
                }
            }

            // Orthonormalize the Vandermonde matrix using the modified Gram-Schmidt process.
            val q: k1.a_2 = k1.a_2(p, n)
            val r: k1.a_2 = k1.a_2(p, p)
            for (j in 0 until p) {
                for (i in 0 until n) {
                    q.h(matrixV.f(j, i), j, i)
                }

                for (i in 0 until j) {
                    val dotProd: Float = q.g(j).a(q.g(i))
                    for (k in 0 until n) {
                        q.h(q.f(j, k) - (dotProd * q.f(i, k)), j, k)
                    }
                }
                val magnitude =
                    kotlin.math.sqrt((q.g(j)).a((q.g(j))).toDouble()).toFloat()

                // Check for singularity.  No reason to expect exact 0.0, so check for small value.
                if (magnitude < 0.000001) {
                    throw IllegalArgumentException("Vectors are linearly dependent or zero so no solution. TODO(jdoe), actually determine what this means")
                }

                val inverseMagnitude = 1.0f / magnitude
                for (i in 0 until n) {
                    q.h(q.f(j, i) * inverseMagnitude, j, i)
                }

                // Store matrix R.
                // Multiply the modified column of V by just-computed column of Q.
                for (k in 0 until p) {
                    // Entries below the diagonal are zero, so R is upper triangular.
                    r.h((if (k < j) 0.0f else (q.g(j).a(matrixV.g(k)))), j, k)
                }
            }

            // Solve R * coefficients = transpose(Q) * y by back substitution.
            val f: k1.d_2 = k1.d_2(n)
            for (i in 0 until n) {
                f.b[i] = y.get(i)!!.toFloat()
            }

            // Back substitution runs from the last row because R is upper triangular.
            for (j in p - 1 downTo 0) {
                val dotProd: Float = q.g(j).a(f)
                coefficients[j] = dotProd
                for (i in p - 1 downTo j + 1) {
                    coefficients[j] = coefficients[j] - (r.f(j, i) * coefficients[i])
                }
                coefficients[j] = coefficients[j] / r.f(j, j)
            }

            // Calculate avg
            var weightSum = 0.0f
            for (i in 0 until n) {
                weightSum += y[i]!!.toFloat()
            }
            val avg = weightSum / n

            var residual = 0.0f
            var sumOfSquares = 0.0f

            for (i in 0 until n) {
                // yest ends as y minus the fitted value at x, that is, the residual.
                var yest = y[i]!!.toFloat() - coefficients[0]
                var power = 1.0f
                var j = 1
                while (j < p) {
                    power *= x[i]!!.toFloat()
                    yest -= coefficients[j] * power
                    j++
                }
                sumOfSquares += yest * yest
                val deviation = y[i]!!.toFloat() - avg
                residual += deviation * deviation
            }


            // Return answer
            return (k1.c_2(
                coefficients,
                if (residual <= .000001f) 1.0f else (1.0f - (sumOfSquares / residual))
            ))
        }

        /**
         * Returns true if [oldState] is null or both states can be treated as equivalent.
         */
        fun areStatesEquivalent(oldState: i0.k1_2?, newState: i0.k1_2?): Boolean {
            if (oldState === null) {
                return true
            }

            if (oldState is i0.m1_2 && newState is i0.m1_2) {

                val key = oldState.c

                // Keys count as stable only when a is non-null and c is non-null with a !=
                // Int.MIN_VALUE.
                val hasStableKeysFromIndexToKey = oldState.a?.let {
                    key != null && key.a != Int.MIN_VALUE
                } ?: false

                if (hasStableKeysFromIndexToKey) {
                    return oldState == newState || oldState.c == newState.c
                }
                // Without stable keys, any two such states are treated as equivalent.
                return true
            }

            // Mismatched types, or a null newState, are never equivalent.
            return false
        }
    }

    /**
     * Unlisted actions map to i_2.
     */
    override suspend fun a(action: kn0.c_2): kn0.s_2 = when (action) {
        is kn0.c_2.u_2 -> kn0.s_2.x_2(action.a)
        is kn0.c_2.v_2 -> kn0.s_2.w_2(action.a, action.b)
        else -> kn0.s_2.i_2
    }
}
