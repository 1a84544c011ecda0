package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.theme.TypographyDefaults.LocalTypography
import app.theme.TypographyTokensLocal.LocalTypographyTokens

/** The type-scale tokens of the enclosing theme, as the revenue screen reads them. */
@Composable
@ReadOnlyComposable
fun currentTokens(): TypographyTokens = LocalTypographyTokens.current

/** The text styles of the enclosing theme, as the revenue screen reads them. */
@Composable
@ReadOnlyComposable
fun currentTypography(): Typography = LocalTypography.current

/** Start and end spacing of a list entry: the token spacing. */
val TypographyTokens.getSpacingStart: Dp get() = spacing
val TypographyTokens.getSpacingEnd: Dp get() = spacing

/** Corner radius of a card: half the token spacing. */
val TypographyTokens.getCorners: Dp get() = spacing / 2

/** Base height of a block: four times the token spacing. */
val TypographyTokens.getBase: Dp get() = spacing * 4

/** Body text in semi-bold and bold weight. */
val Typography.getRegularSemiBold: TextStyle get() = bodyText01Style.copy(fontWeight = FontWeight.SemiBold)
val Typography.getRegularBold: TextStyle get() = bodyText01Style.copy(fontWeight = FontWeight.Bold)
