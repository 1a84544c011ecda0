/*
 * Holds nullability report levels and derives from them an argument array and a reporting flag;
 * the companion supplies preset default, ignore and strict instances. asArgs is built lazily on
 * first access, while allIgnore and shouldReport are computed once at construction from the
 * constructor levels and the fixed jspecify level.
 */
package app.nullability.config

/**
 * Configuration of the report levels for nullability checking.
 */
class NullabilityConfig(
    val globalJsr305Level: ReportLevel,
    val migrationLevel: ReportLevel?,
) {

    val overrides: Map<String, ReportLevel> = emptyMap()

    val enabled = true

    val jspecifyReportLevel = DEFAULT_REPORT_LEVEL

    val asArgs by lazy {
        mutableListOf<String>().also {
            it.add(globalJsr305Level.description)
            if (migrationLevel != null) {
                it.add("under-migration:${migrationLevel.description}")
            }
            overrides.entries.forEach { override ->
                it.add("@${override.key}:${override.value.description}")
            }
        }.toTypedArray()
    }

    // Both the global and the migration level are ignored
    val allIgnore = globalJsr305Level == ReportLevel.IGNORE
        && migrationLevel == ReportLevel.IGNORE

    val shouldReport = when {
        allIgnore -> true
        jspecifyReportLevel != ReportLevel.IGNORE -> false
        else -> true
    }

    companion object {
        val DEFAULT_REPORT_LEVEL = ReportLevel.WARN
        val DEFAULT_CONFIG = NullabilityConfig(
            globalJsr305Level = DEFAULT_REPORT_LEVEL,
            migrationLevel = null
        )
        val IGNORE_CONFIG = NullabilityConfig(
            globalJsr305Level = ReportLevel.IGNORE,
            migrationLevel = ReportLevel.IGNORE
        )

        val STRICT_CONFIG = NullabilityConfig(
            globalJsr305Level = ReportLevel.STRICT,
            migrationLevel = ReportLevel.STRICT
        )
    }
}
