package app.taskhistory.view

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ViewHolder] for the header card
 * @param headerCardView the view that is used to display the title
 */
class TaskHistoryHeaderViewHolder(
    val headerCardView: HeaderCardView
) : RecyclerView.ViewHolder(headerCardView)
