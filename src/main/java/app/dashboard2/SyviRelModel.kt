/*
 * Holds one KPI's identity and optional indicators, and renders its month figures as progress-bar
 * labels. The value formatters share handleFormatValue, which turns missing or non-positive
 * numbers into a dash and any other number into a whole number followed by unityOfMeasure. The
 * percentage formatter checks the target itself and appends a percent sign.
 */
package app.dashboard2

data class SyviRelModel(
    val kpiId: String,
    val category: String,
    val name: String,
    val unityOfMeasure: String,
    val indicators: IndicatorModel?
) {

    companion object {
        const val TAG = "SyviRelModel"
    }

    /**
     * The doubled percent sign prints one literal percent after the inserted text.
     */
    private val percentageFormat = "%s%%"
    private val defaultValue = "-"
    private val zeroDecimalPlacesFormat = "%.0f"
    private val unitOfMeasureFormat = "%.0f %s"

    /**
     * Scales actual against target: actual 30 with target 120 gives 100/120*30 = 25.0, so callers
     * must rule out a zero target first.
     */
    private fun calculatePercentage(actual: Double, target: Double): Double {
        return (100 / target) * actual
    }

    private fun handleFormatValue(value: Double?, checkNaN: Boolean = true): String =
        when {
            value == null || checkNaN && value.isNaN() -> defaultValue
            // Zero and negative values also show the dash, so a zero reading never renders as a
            // number.
            value <= 0.0 -> defaultValue
            else -> unitOfMeasureValueFormat(value)
        }

    private fun percentageValueFormat(formattedValue: String): String =
        String.format(percentageFormat, formattedValue)

    /**
     * Rounds to no decimals and appends the unit after a space: 12.6 with unit "t" gives "13 t".
     */
    private fun unitOfMeasureValueFormat(value: Double): String =
        String.format(unitOfMeasureFormat, value, unityOfMeasure)

    fun isVisibleTrendValue(): Boolean {
        val trend = indicators?.month?.trend
        return !(trend == null || trend.isNaN())
    }

    fun progressBarActualValueFormatted(): String =
        handleFormatValue(indicators?.month?.actual, false)

    fun progressBarAverageValueFormatted(): String =
        handleFormatValue(indicators?.month?.dailyAverageTarget)

    /**
     * Falls back to "-%" when either value is missing or the target is NaN or zero; 25.0 renders "25%".
     */
    fun progressBarPercentageValueFormatted(): String {
        val month = indicators?.month
        val target = month?.target
        val actual = month?.actual
        return when {
            target == null || actual == null || target.isNaN() || target == 0.0 -> {
                percentageValueFormat(defaultValue)
            }

            else -> {
                percentageValueFormat(
                    String.format(
                        zeroDecimalPlacesFormat, calculatePercentage(actual, target)
                    )
                )
            }
        }
    }

    fun progressBarTargetValueFormatted(): String =
        handleFormatValue(indicators?.month?.target)

    fun progressBarTrendValueFormatted(): String =
        handleFormatValue(indicators?.month?.trend)
}
