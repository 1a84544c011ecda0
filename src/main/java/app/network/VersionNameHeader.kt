/*
 * Returns the version name held in HeaderFactoryParams, unchanged.
 */
package app.network

internal class VersionNameHeader(private val params: HeaderFactoryParams) {

    suspend operator fun invoke(): String = params.versionName
}
