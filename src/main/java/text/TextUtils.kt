package text

/** Joins a value and its unit with one space, e.g. "1.5" and "hL" give "1.5 hL". */
object TextUtils {
    fun combine(value: String, unit: String): String = "$value $unit"
}
