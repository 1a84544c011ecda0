package formatting

import java.text.NumberFormat
import java.util.Locale

/**
 * The receiver with the default locale's digit grouping, as the coin totals show it.
 */
fun Int.formatNumber(): String = NumberFormat.getInstance(Locale.getDefault()).format(this)
