/*
 * Suspending supplier of EndRouteSelneDorModel lists, obtained by calling invoke.
 */
package app.visit4

import app.visit3.EndRouteSelneDorModel

interface ValueSource {
    suspend fun invoke(): List<EndRouteSelneDorModel>
}
