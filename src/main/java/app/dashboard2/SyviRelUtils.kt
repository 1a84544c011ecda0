/*
 * Null checks on a model's month actual and target, where a missing model or missing indicators
 * count as null, plus a mapper that copies a model into SyviRelEntity.
 */
package app.dashboard2

import app.kpi.SyviRelEntity

fun isIndicatorMonthActualNull(syviRel: SyviRelModel?): Boolean {
    return syviRel?.indicators?.month?.actual == null
}

fun isIndicatorMonthTargetNull(syviRel: SyviRelModel?): Boolean {
    return syviRel?.indicators?.month?.target == null
}

/**
 * Uses an exact comparison with 0.0, so NaN counts as present.
 */
fun isIndicatorMonthTargetNullOrZero(syviRel: SyviRelModel?): Boolean {
    val value = syviRel?.indicators?.month?.target
    return (value == null || value == 0.toDouble())
}

fun SyviRelModel.toEntity(): SyviRelEntity {
    return SyviRelEntity(
        kpiId = kpiId,
        category = category,
        name = name,
        unityOfMeasure = unityOfMeasure,
        indicators = indicators?.toEntity()
    )
}
