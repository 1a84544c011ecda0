package feature

import android.content.Intent

// Puts the fragment key, the success-view flag and the ticket id into the intent and clears the task.
class FeatureIntentExtras(
    private val fragmentKey: Int,
    private val ticketId: String?,
    private val showHistoryTicketSuccess: Boolean
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            putExtra("fragment_key", fragmentKey)
            putExtra("show_history_ticket_success_view", showHistoryTicketSuccess)
            // A null ticket id is still stored as an extra.
            putExtra("TICKET_ID_PARAMS", ticketId)
            // CLEAR_TASK has effect only together with FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
