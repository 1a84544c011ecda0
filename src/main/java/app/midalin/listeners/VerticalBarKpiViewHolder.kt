/*
 * Holds a ComposeView as the item view, so binding can set its content.
 */
package app.midalin.listeners

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class VerticalBarKpiViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
