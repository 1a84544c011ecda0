/*
 * Builds seven Compose TextStyles from the shared font family in TypographyDefaults, taking sizes,
 * line heights and letter spacing from TypographyTokens. Each style is computed once, when the
 * instance is constructed. equals and hashCode compare the styles by value, and a body getter
 * aliases bodyText02Style.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.FontWeight

/**
 * Each style reads its measurements through a new TypographyTokens() call, so a changed token
 * value reaches every style that uses it the next time a Typography is built.
 */
class Typography {
    /**
     * Sets no fontWeight, which leaves weight unspecified; label02Style uses the same size and
     * line height in bold.
     */
    val label01Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().labelFontSize,
        lineHeight = TypographyTokens().labelLineHeight
    )

    val label02Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().labelFontSize,
        fontWeight = FontWeight.Bold,
        lineHeight = TypographyTokens().labelLineHeight
    )

    /**
     * Unlike the other two labels, this style sets no lineHeight, so its line height stays
     * unspecified.
     */
    val label03Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().smallFontSize,
        fontWeight = FontWeight.Bold,
        letterSpacing = TypographyTokens().labelLetterSpacing
    )

    val bodyText01Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().bodyFontSize,
        fontWeight = FontWeight.Normal
    )

    val bodyText02Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().bodyFontSize,
        fontWeight = FontWeight.Bold,
        lineHeight = TypographyTokens().bodyLineHeight,
        letterSpacing = TypographyTokens().bodyLetterSpacing
    )
    /**
     * Uses secondaryLineHeight, as headLine02Style does, so changing that token moves both styles.
     */
    val bodyText03Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().smallFontSize,
        fontWeight = FontWeight.Normal,
        lineHeight = TypographyTokens().secondaryLineHeight,
        letterSpacing = TypographyTokens().bodyLetterSpacing
    )
    val headLine02Style = TextStyle(
        fontFamily = TypographyDefaults.fontFamily,
        fontSize = TypographyTokens().headlineFontSize,
        fontWeight = FontWeight.Bold,
        lineHeight = TypographyTokens().secondaryLineHeight,
        letterSpacing = TypographyTokens().bodyLetterSpacing
    )

    /**
     * Compares the seven styles in declaration order; body is only a getter over bodyText02Style
     * and needs no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (label01Style != other.label01Style) return false
        if (label02Style != other.label02Style) return false
        if (label03Style != other.label03Style) return false
        if (bodyText01Style != other.bodyText01Style) return false
        if (bodyText02Style != other.bodyText02Style) return false
        if (bodyText03Style != other.bodyText03Style) return false
        if (headLine02Style != other.headLine02Style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label01Style.hashCode()
        result = 31 * result + label02Style.hashCode()
        result = 31 * result + label03Style.hashCode()
        result = 31 * result + bodyText01Style.hashCode()
        result = 31 * result + bodyText02Style.hashCode()
        result = 31 * result + bodyText03Style.hashCode()
        result = 31 * result + headLine02Style.hashCode()
        return result
    }

    // The combo screens' name for body text.
    val body: TextStyle get() = bodyText02Style

    override fun toString(): String =
        "Typography(label01Style=$label01Style, label02Style=$label02Style, label03Style=$label03Style" +
            ", bodyText01Style=$bodyText01Style, bodyText02Style=$bodyText02Style" +
            ", bodyText03Style=$bodyText03Style, headLine02Style=$headLine02Style)"
}
