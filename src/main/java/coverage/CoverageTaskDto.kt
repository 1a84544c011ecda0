/*
 * Immutable data class holding one coverage task; subType, coins and previousScreen may be null,
 * and every other field is required.
 */
package coverage

data class CoverageTaskDto(
    val id: String,
    val name: String,
    val accountId: String,
    val effectivenessResult: String,
    val isSponsored: Boolean,
    val category: String,
    val subType: String?,
    val taskDate: String,
    val coins: Int?,
    val coverageTotalExpected: Int,
    val coverageTotalValidated: Int,
    val previousScreen: String?
)
