/*
 * Builds a user-agent string by putting sdkInfo.c and sdkInfo.d into a fixed template.
 */
package app.network

internal class UserAgentHeader(private val params: HeaderFactoryParams) {

    suspend operator fun invoke(): String {
        val dependencies = params.dependencies
        val versionName = dependencies.sdkInfo.c
        val osVersion = dependencies.sdkInfo.d
        return "Zendesk-SDK/$versionName Android/$osVersion Variant/Zendesk"
    }
}
