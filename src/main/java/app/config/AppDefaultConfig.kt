package app.config

/**
 * The app's version name as the build gives it, for instance "2.20.0-release_20230901_5776299".
 */
class AppDefaultConfig(val versionName: String) {
    /**
     * The version without its build suffix: "2.20.0".
     */
    fun getSemanticVersion(): String = versionName.substringBefore('-')
}
