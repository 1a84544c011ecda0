/*
 * Renders one combo item in Compose: the item name on a full-width line, then a row holding the
 * package and container descriptions split by a bullet, followed by the minimum quantity pushed to
 * the end. The composable comboItem is the entry point and calls comboItemText, packageInfo and
 * quantityRow in that order. Every piece reads its typography, colors and spacing from composition
 * locals, so all styling follows the surrounding theme.
 */
package combo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cart.model.ComboItemModel
import com.priratra.beesforce.R
import app.theme.ColorTokensLocal.LocalColorTokens
import theme.LocalSpacing
import app.theme.TypographyDefaults.LocalTypography

// Sample combo item; not referenced anywhere.
private val sampleComboItem = ComboItemModel(
    "ZWxIMUlzUGpRaHVKMkNrTmpyTHQzUT09OzAwMDI1NDY",
    "0002546",
    "Cerveja Original Retorn\u00e1vel 600ml Caixa c/ 24 un",
    "Cerveja Original Retorn\u00e1vel 600ml Caixa c/ 24 un",
    1,
    "1x24 Unidades",
    "600ML Garrafa",
    true,
    1,
)

/**
 * Emits three Text nodes with no container of its own, so the caller's Row lays them out side by
 * side.
 */
@Composable
fun packageInfo(item: ComboItemModel) {
    
    Text(
        text = item.packageDescription,
        style = LocalTypography.current.bodyText01Style,
        color = LocalColorTokens.current.colorText02,
    )
    
    // Small horizontal padding keeps the bullet separator from touching the descriptions on either
    // side.
    Text(
        text = stringResource(R.string.bullet),
        modifier = Modifier.padding(
            horizontal = LocalSpacing.current.paddingSmall,
        ),
        style = LocalTypography.current.bodyText01Style,
        color = LocalColorTokens.current.colorText02,
    )
    
    Text(
        text = item.containerDescription,
        style = LocalTypography.current.bodyText01Style,
        color = LocalColorTokens.current.colorText02,
    )
}

@Composable
fun comboItemText(text: String) {
    
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = LocalColorTokens.current.colorText01,
        style = LocalTypography.current.bodyText01Style,
    )
}

@Composable
fun quantityRow(item: ComboItemModel) {
    
    // In the Row, this Column fills only the width left after the package texts, and End alignment
    // pushes the quantity to the row's right edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End,
    ) {
        // The minimum quantity is passed into the string resource as text, so a value of 1 is
        // formatted as "1".
        Text(
            text = stringResource(
                R.string.order_taking_combo_item_quantity,
                item.minimumQuantity.toString(),
            ),
            style = LocalTypography.current.bodyText01Style,
            color = LocalColorTokens.current.colorText01,
        )
    }
}

@Composable
fun comboItem(
    comboItem: ComboItemModel,
) {
    
    // spacedBy adds small spacing between the name line and the detail row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.paddingSmall),
    ) {
        
        comboItemText(text = comboItem.name)
        
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            packageInfo(item = comboItem)
            
            quantityRow(item = comboItem)
        }
    }
}
