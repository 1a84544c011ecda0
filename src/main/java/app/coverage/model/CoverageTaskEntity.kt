/*
 * Holds one coverage task's values as an immutable record; coins, coverage totals, subtype and
 * previous screen may be null.
 */
package app.coverage.model

/**
 * As a data class, two instances with equal field values compare equal.
 */
data class CoverageTaskEntity(
    val id: String,
    val name: String,
    val accountId: String,
    val effectivenessResult: String,
    val isSponsored: Boolean,
    val category: String,
    val subType: String?,
    val taskDate: String,
    val coins: Int?,
    val coverageTotalExpected: Int?,
    val coverageTotalValidated: Int?,
    val previousScreen: String?,
)
