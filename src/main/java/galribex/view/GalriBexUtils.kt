/*
 * Visit-screen helpers: a function that reports whether a visit is closed, plus a throwable check
 * and a composable-lambda factory.
 */
package galribex.view

import app.visit2.VisitModel
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda
import network.retrofit.callbacks.ApiException
import network.retrofit.callbacks.code
import status.VisitStatus

class GalriBexUtils : androidx.arch.core.util.Function<VisitModel, Boolean> {

    companion object {
        fun createComposableLambda(key: Int, block: Lambda<*>, tracked: Boolean) =
            composableLambdaInstance(key, tracked, block)

        /**
         * True only for an ApiException with code 401; any other throwable gives false.
         */
        fun Throwable.isUnauthorized() =
            this is ApiException && this.code == 401
    }

    /**
     * Maps a visit to true only when its status is CLOSED.
     */
    override fun apply(visit: VisitModel): Boolean = visit.status == VisitStatus.CLOSED
}
