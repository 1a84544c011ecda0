/*
 * Holds the MONTH and YESTERDAY periods read by Gson; either may be null.
 */
package data.dashboard

import com.google.gson.annotations.SerializedName as JsonField

data class IndicatorDto(
  @field:JsonField("MONTH") val month: PeriodDto?,
  @field:JsonField("YESTERDAY") val yesterday: PeriodDto?
)
