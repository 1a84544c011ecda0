/*
 * Holds the version name and dependencies that the header producers read.
 */
package app.network

internal class HeaderFactoryParams(
    val versionName: String,
    val dependencies: SdkHeaderDependencies
) {

    val settings = bn0.n_2()
}
