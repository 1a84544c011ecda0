package app.kpi3

import app.dashboard2.PillarModel

class PillarUpdateAction(
    private val adapter: CategoryAdapter,
    private val pillars: List<PillarModel>
) : (() -> Unit) {

    override fun invoke() {
        adapter.apply {
            // Both flags are set together: the pillars header and the task history footer each
            // add a row to the item count.
            hasHeader = true
            hasFooter = true
            pillars = this@PillarUpdateAction.pillars
            notifyDataSetChanged()
        }
    }
}
