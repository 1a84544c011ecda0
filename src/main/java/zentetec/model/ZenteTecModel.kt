/*
 * A FlexibleKpi carrying a title, update time and a list of checkable items.
 */
package zentetec.model

import app.kpi.model.FlexibleKpi
import java.time.LocalDateTime

data class ZenteTecModel(
  override val title: String,
  override val updatedAt: LocalDateTime,
  val data: ZenteTecDataModel,
) : FlexibleKpi
