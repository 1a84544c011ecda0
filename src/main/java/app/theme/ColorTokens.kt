/*
 * Defines a fixed palette of thirty opaque Compose colors in seven groups: neutral, primary,
 * secondary, tertiary, status, gradient and text. Two getters give other names to existing tokens.
 * The class has no constructor parameters and no mutable state, so every instance holds the same
 * values. equals, hashCode and toString cover the thirty stored fields and leave out the getters.
 * As a result, any two ColorTokens instances compare equal and hash the same.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Because nothing varies between instances, callers can build a new ColorTokens() freely; Theme.kt
 * and the composition local default both do this.
 */
class ColorTokens {
    // ---------- Neutral ----------
    val colorNeutral01 = Color(0xFFFFFFFF)
    /**
     * Each literal is an ARGB Long whose top byte is 0xFF, so every token is fully opaque; the
     * neutral ramp from 01 to 08 falls steadily in channel value.
     */
    val colorNeutral02 = Color(0xFFF3F3F3)
    val colorNeutral03 = Color(0xFFEAEAEA)
    val colorNeutral04 = Color(0xFFDCDCDC)
    val colorNeutral05 = Color(0xFFB7B7B7)
    val colorNeutral06 = Color(0xFF595959)
    val colorNeutral07 = Color(0xFF343434)
    val colorNeutral08 = Color(0xFF000000)

    // ---------- Primary ----------
    val colorPrimary01 = Color(0xFFFFE815)
    val colorPrimary02 = Color(0xFFFFCE11)
    val colorPrimary03 = Color(0xFFFF9900)
    val colorPrimary04 = Color(0xFFD67400)
    val colorPrimary05 = Color(0xFFFFC30B)

    // ---------- Secondary ----------
    val colorSecondary01 = Color(0xFF8826EA)
    val colorSecondary02 = Color(0xFF4C088E)
    val colorSecondary03 = Color(0xFF1E003B)

    // ---------- Tertiary ----------
    val colorTertiary01 = Color(0xFFFF6F71)
    val colorTertiary02 = Color(0xFF0599ED)
    val colorTertiary03 = Color(0xFF3BB04E)

    // ---------- Status ----------
    val colorStatusAlert = Color(0xFFDE2828)
    /**
     * Holds the same value as colorPrimary01 and colorGradients02Start, but it is a separate
     * field, so editing one leaves the other two unchanged.
     */
    val colorStatusWarning = Color(0xFFFFE815)
    val colorStatusSuccess = Color(0xFF01841D)

    // ---------- Gradients ----------
    val colorGradients01Start = Color(0xFFFFE24B)
    val colorGradients01End = Color(0xFFC05C00)
    val colorGradients02Start = Color(0xFFFFE815)
    val colorGradients02End = Color(0xFFFFC10B)

    // ---------- Text ----------
    val colorText01 = Color(0xFF000000)
    /**
     * The text tokens repeat values from other groups (01 matches colorNeutral08, 02 matches
     * colorNeutral06, 03 matches colorPrimary02, 04 matches colorNeutral01) as independent
     * literals, not references to those fields.
     */
    val colorText02 = Color(0xFF595959)
    val colorText03 = Color(0xFFFFCE11)
    val colorText04 = Color(0xFFFFFFFF)

    // The combo screens' names for two of the tokens above.
    val colorDivider: Color get() = colorNeutral04
    /**
     * Both getters read their source field on every call, so they always track colorNeutral04 and
     * colorStatusAlert; they hold no state and are left out of equals, hashCode and toString.
     */
    val outOfStockText: Color get() = colorStatusAlert

    /**
     * Compares all thirty stored colors field by field and returns false at the first mismatch.
     * Since every field is a constant, two instances always compare equal, and a
     * structural-equality check treats a freshly built ColorTokens as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorTokens) return false
        if (colorNeutral01 != other.colorNeutral01) return false
        if (colorNeutral02 != other.colorNeutral02) return false
        if (colorNeutral03 != other.colorNeutral03) return false
        if (colorNeutral04 != other.colorNeutral04) return false
        if (colorNeutral05 != other.colorNeutral05) return false
        if (colorNeutral06 != other.colorNeutral06) return false
        if (colorNeutral07 != other.colorNeutral07) return false
        if (colorNeutral08 != other.colorNeutral08) return false
        if (colorPrimary01 != other.colorPrimary01) return false
        if (colorPrimary02 != other.colorPrimary02) return false
        if (colorPrimary03 != other.colorPrimary03) return false
        if (colorPrimary04 != other.colorPrimary04) return false
        if (colorPrimary05 != other.colorPrimary05) return false
        if (colorSecondary01 != other.colorSecondary01) return false
        if (colorSecondary02 != other.colorSecondary02) return false
        if (colorSecondary03 != other.colorSecondary03) return false
        if (colorTertiary01 != other.colorTertiary01) return false
        if (colorTertiary02 != other.colorTertiary02) return false
        if (colorTertiary03 != other.colorTertiary03) return false
        if (colorStatusAlert != other.colorStatusAlert) return false
        if (colorStatusWarning != other.colorStatusWarning) return false
        if (colorStatusSuccess != other.colorStatusSuccess) return false
        if (colorGradients01Start != other.colorGradients01Start) return false
        if (colorGradients01End != other.colorGradients01End) return false
        if (colorGradients02Start != other.colorGradients02Start) return false
        if (colorGradients02End != other.colorGradients02End) return false
        if (colorText01 != other.colorText01) return false
        if (colorText02 != other.colorText02) return false
        if (colorText03 != other.colorText03) return false
        if (colorText04 != other.colorText04) return false
        return true
    }

    /**
     * Folds the same thirty fields in the same order as equals, so equal instances hash the same.
     * Each step computes result = 31 * result + the next field's hash and wraps on Int overflow;
     * changing the field order changes the number but not the contract.
     */
    override fun hashCode(): Int {
        var result = colorNeutral01.hashCode()
        result = 31 * result + colorNeutral02.hashCode()
        result = 31 * result + colorNeutral03.hashCode()
        result = 31 * result + colorNeutral04.hashCode()
        result = 31 * result + colorNeutral05.hashCode()
        result = 31 * result + colorNeutral06.hashCode()
        result = 31 * result + colorNeutral07.hashCode()
        result = 31 * result + colorNeutral08.hashCode()
        result = 31 * result + colorPrimary01.hashCode()
        result = 31 * result + colorPrimary02.hashCode()
        result = 31 * result + colorPrimary03.hashCode()
        result = 31 * result + colorPrimary04.hashCode()
        result = 31 * result + colorPrimary05.hashCode()
        result = 31 * result + colorSecondary01.hashCode()
        result = 31 * result + colorSecondary02.hashCode()
        result = 31 * result + colorSecondary03.hashCode()
        result = 31 * result + colorTertiary01.hashCode()
        result = 31 * result + colorTertiary02.hashCode()
        result = 31 * result + colorTertiary03.hashCode()
        result = 31 * result + colorStatusAlert.hashCode()
        result = 31 * result + colorStatusWarning.hashCode()
        result = 31 * result + colorStatusSuccess.hashCode()
        result = 31 * result + colorGradients01Start.hashCode()
        result = 31 * result + colorGradients01End.hashCode()
        result = 31 * result + colorGradients02Start.hashCode()
        result = 31 * result + colorGradients02End.hashCode()
        result = 31 * result + colorText01.hashCode()
        result = 31 * result + colorText02.hashCode()
        result = 31 * result + colorText03.hashCode()
        result = 31 * result + colorText04.hashCode()
        return result
    }

    /**
     * Lists each stored field as name=value in declaration order and leaves out the two alias
     * getters.
     */
    override fun toString(): String =
        "Color(colorNeutral01=$colorNeutral01, colorNeutral02=$colorNeutral02, colorNeutral03=$colorNeutral03" +
            ", colorNeutral04=$colorNeutral04, colorNeutral05=$colorNeutral05, colorNeutral06=$colorNeutral06" +
            ", colorNeutral07=$colorNeutral07, colorNeutral08=$colorNeutral08, colorPrimary01=$colorPrimary01" +
            ", colorPrimary02=$colorPrimary02, colorPrimary03=$colorPrimary03, colorPrimary04=$colorPrimary04" +
            ", colorPrimary05=$colorPrimary05, colorSecondary01=$colorSecondary01, colorSecondary02=$colorSecondary02" +
            ", colorSecondary03=$colorSecondary03, colorTertiary01=$colorTertiary01, colorTertiary02=$colorTertiary02" +
            ", colorTertiary03=$colorTertiary03, colorStatusAlert=$colorStatusAlert, colorStatusWarning=$colorStatusWarning" +
            ", colorStatusSuccess=$colorStatusSuccess, colorGradients01Start=$colorGradients01Start" +
            ", colorGradients01End=$colorGradients01End, colorGradients02Start=$colorGradients02Start" +
            ", colorGradients02End=$colorGradients02End, colorText01=$colorText01, colorText02=$colorText02" +
            ", colorText03=$colorText03, colorText04=$colorText04)"
}
