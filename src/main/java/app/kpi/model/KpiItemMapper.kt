/*
 * Converts one flexible KPI item into the item models for vertical bar, simple list and ZenteTec
 * views, and into its entity; nulls become defaults except in the entity.
 */
package app.kpi.model

import zentetec.model.ZenteTecItemModel
import app.kpi2.SimpleListKpiItemModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kpi.entity.FlexibleKpiItemEntity
import kpi.vertical.VerticalBarKpiItemModel

/**
 * Value defaults to 0.0 and the bottom label to empty; the top label is empty only when value is
 * null.
 */
fun FlexibleKpiItemModel.toVerticalBarKpiItemModel(unitMeasurement: String) = VerticalBarKpiItemModel(
    value = value ?: 0.0,
    bottomLabel = this.label ?: "",
    topLabel = value?.let { value ->
        val formattedString = NumberFormat.getInstance(java.util.Locale.getDefault()).format(value)

        // Splitting on the default locale's grouping separator isolates the leading digit group.
        val symbols = DecimalFormatSymbols.getInstance(java.util.Locale.getDefault())
        val separatorChar = symbols.groupingSeparator
        val groupingSeparatorSplitter = formattedString.split(separatorChar)

        // Keeps three digits in total: with an en-US default locale, 1234567.0 formats as
        // "1,234,567", leaving 1 leading digit, so 2 decimals give "1.23".
        var calculatedDecimals = (3 - groupingSeparatorSplitter.first().count { it.isDigit() })
        val decimalPart = when {
            groupingSeparatorSplitter.lastIndex > 0 -> groupingSeparatorSplitter[1].substring(0, calculatedDecimals)
            // Ungrouped values get zeros instead, so 5.0 shows as "5.00".
            calculatedDecimals > 0 -> "00".take(calculatedDecimals)
            else -> ""
        }

        val integerPart = groupingSeparatorSplitter.first().let {
            if (calculatedDecimals > 0) "$it${if (!it.contains(symbols.decimalSeparator)) symbols.decimalSeparator else ""}$decimalPart" else it
        }
        // Add Appropriate Character to Value
        var formattedIntegerPart = when(value.toInt().toString().trimStart('-').length) {
            in 7..9 -> "${integerPart}M"
            in 10..12 -> "${integerPart}B"
            in 4..6 -> "${NumberFormat.getInstance(java.util.Locale.getDefault()).format(value)}"
            else -> integerPart
        }

        //Add Unit Measurement
        formattedIntegerPart?.let { "$it $unitMeasurement" } ?: ""

    } ?: ""
)

fun FlexibleKpiItemModel.toSimpleListKpiItemModel() = SimpleListKpiItemModel(
    label = this.label ?: "",
    text = this.text ?: ""
)

fun FlexibleKpiItemModel.toZenteTecItemModel() = ZenteTecItemModel(
    label = this.label ?: "",
    checked = this.checked ?: false
)

/**
 * Copies every field unchanged, keeping nulls.
 */
fun FlexibleKpiItemModel.toEntity() = FlexibleKpiItemEntity(
    label = label,
    checked = this.checked,
    value = this.value,
    text = this.text
)
