package app.kpi3

import app.dashboard2.PillarModel

class PillarUpdateAction(
    private val adapter: CategoryAdapter,
    private val pillars: List<PillarModel>
) : (() -> Unit) {

    override fun invoke() {
        adapter.apply {
            // Both flags are set together, because the item count adds the two extra rows only
            // when both are true.
            hasHeader = true
            hasFooter = true
            pillars = this@PillarUpdateAction.pillars
            notifyDataSetChanged()
        }
    }
}
