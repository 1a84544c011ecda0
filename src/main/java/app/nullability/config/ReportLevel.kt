package app.nullability.config

/**
 * Levels at which nullability issues are reported.
 * @param description String conversion of the report level
 */
@Suppress("MagicNumber","EnumWithTooManyFunctions")
enum class ReportLevel(val description: String) {

    /**
     * The description is the lowercase text written into NullabilityConfig.asArgs.
     */
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    companion object Companion

    /**
     * STRICT makes both flags false.
     */
    val isIgnore get() = this == IGNORE
    val isWarning get() = this == WARN
}
