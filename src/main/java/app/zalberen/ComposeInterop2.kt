/*
 * Stateless static helpers, each deriving its result from its arguments or throwing; only
 * withFrame leans on another, taking its frame clock from requireFrameClock, and only
 * updateCursorRect has an effect, passing a window-space rect to the input session.
 */
package app.zalberen

import android.graphics.Bitmap
import i0.z0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletedExceptionally
import z0.d_2
import z0.w_2

/**
 * Library code (Compose runtime and UI internals, a kotlinx.coroutines internal) that stood in
 * ComposeInterop's companion beside the app's clock. Nothing calls it; it stays out of the build.
 */
object ComposeInterop2 {
        /**
         * Fails with requireFrameClock's IllegalStateException when the coroutine context holds no
         * frame clock.
         */
        @JvmStatic
        suspend fun <R> withFrame(onFrame: (frameTimeNanos: Long) -> R): R =
            requireFrameClock(coroutineContext).O(onFrame)

        @JvmStatic
        fun asAndroidBitmap(image: w_2): Bitmap {
            // Only a d_2 yields a Bitmap, the one its a returns; every other w_2 throws
            // UnsupportedOperationException.
            return when (image) {
                is d_2 ->{
                    image.a
                }
                else -> throw UnsupportedOperationException(
                    "Unable to obtain android.graphics.Bitmap"
                )
            }
        }

        @JvmStatic
        fun updateCursorRect(
            value: y1.u_2,
            textDelegate: e0.v0_2,
            textLayoutResult: t1.o_2,
            layoutCoordinates: l1.m_2,
            inputSession: y1.d0_2,
            hasFocus: Boolean,
            offsetMapping: y1.n_2
        ) {
            if (!hasFocus) {
                return
            }

            val offset = offsetMapping.b(t1.p_2.e(value.b_4))

            // An offset inside the text measures the character there; past the end, e.g. offset 5
            // in a 5-character text, character 4 is measured instead, and only empty text at
            // offset 0 falls to a 1-wide rect whose height comes from the default text size.
            val rect = if (offset < textLayoutResult.a.a.length) {
                textLayoutResult.b(offset)
            } else if (offset != 0) {
                val prevOffset = offset - 1
                textLayoutResult.b(prevOffset)
            } else {
                // No character to measure: use the size of the default text for the cursor height.
                val defaultTextSize = e0.d1_2.a(
                    textDelegate.b,
                    textDelegate.f,
                    textDelegate.g,
                    e0.d1_2.a,
                    1
                )
                val lineHeight = f2.i_2.b(defaultTextSize).toFloat()
                y0.d_2(0f, 0f, 1f, lineHeight)
            }

            val topLeftOffset = a0.n_2.d(rect.a, rect.b)
            val global = layoutCoordinates.Y(topLeftOffset)
            val topLeftWindow = a0.n_2.d(y0.c_2.c(global), y0.c_2.d(global))
            val rectSize = b0.c_2.a(rect.c - rect.a, rect.d - rect.b)
            val transformedRect = r00.a_2.e(topLeftWindow, rectSize)

            // The rect is handed on only when inputSession.a() returns true.
            if (inputSession.a()) {
                inputSession.b.b(transformedRect)
            }
        }

        @JvmStatic
        fun bitmapConfigFor(format: Int): Bitmap.Config {
            // Formats 1 to 4 pick their own config; any other value, 0 and negatives included,
            // gives ARGB_8888.
            return when (format) {
                1 -> Bitmap.Config.ALPHA_8
                3 -> Bitmap.Config.RGBA_F16
                2 -> Bitmap.Config.RGB_565
                4 -> Bitmap.Config.HARDWARE
                else -> Bitmap.Config.ARGB_8888
            }
        }

        @JvmStatic
        fun requireFrameClock(context: CoroutineContext):z0_2  {
            return context[z0_2.b_2] ?: throw IllegalStateException(
                "A MonotonicFrameClock is not available in this CoroutineContext. " +
                        "Callers should supply an appropriate MonotonicFrameClock using withContext."
            )
        }

        @JvmStatic
        fun unwrapCompleted(o: Any?): Result<Any?> {
            // A CompletedExceptionally becomes a failure carrying its cause; anything else, null
            // included, is wrapped unchanged as a success.
            return when (o) {
                is CompletedExceptionally -> Result.failure(o.cause)
                else -> Result.success(o)
            }
        }
}
