package preferences

import app.coins2.CoinsPreferences
import app.garlevel.GarleVel
import app.orders3.OrderPrefs
import app.pelvovio.TicketsPreferences
import app.prefs3.AppPreferences
import app.prefs3.NotificationPrefs
import app.taskhistory6.TaskHistoryPreferences
import justification.JustificationPreferences
import ontap.kpi.KpiPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Built by SharedPreferencesInitializer at start, after the feature flags are read: each
 * preferences store that Koin holds is created now, so it moves its file to the encrypted or plain
 * form that the encrypted-preferences flag asks for (BaseEncryptedPreferences migrates on creation)
 * before any screen reads it.
 */
class SharedPreferencesBinder : KoinComponent {

    init {
        get<AppPreferences>()
        get<NotificationPrefs>()
        get<JustificationPreferences>()
        get<KpiPreferences>()
        get<OrderPrefs>()
        get<TaskHistoryPreferences>()
        get<GarleVel>()
        get<TicketsPreferences>()
        get<CoinsPreferences>()
    }
}
