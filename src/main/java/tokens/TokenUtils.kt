/*
 * Maps a build flavor string to a Flavor enum value, with "production" as the default; toString
 * shows only the flavor.
 */
package tokens

data class TokenUtils(val flavor: String = "production") {

    // Unknown flavors fall back to DEV
    val environment = when (flavor) {
        "qa" -> Flavor.QA
        "uat" -> Flavor.UAT
        "production" -> Flavor.PROD
        else -> Flavor.DEV
    }

    @Override
    override fun toString(): String {
        return "TokenUtils(flavor=$flavor)"
    }

    enum class Flavor { DEV, PROD, QA, UAT }
}
