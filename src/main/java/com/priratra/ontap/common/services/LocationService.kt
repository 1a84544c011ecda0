/*
 * Runs location tracking as a foreground service, gated by fine-location permission and active
 * hours. On creation it registers a listener on a component resolved through Koin, and that
 * listener posts each update into a LiveData. The first start command that passes both checks
 * creates a low-importance notification channel and promotes the service to the foreground.
 * Destruction unregisters the same listener.
 */
package com.priratra.ontap.common.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.priratra.beesforce.R
import location.ConversationComponent
import org.koin.android.ext.android.get
import java.time.LocalTime

class LocationService : LifecycleService() {
    companion object {
        const val INITIAL_FLAGS = 0
    }

    /**
     * Created on first access under a lock, so onCreate and onDestroy use one instance.
     */
    private val locationClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConversationComponent>()
    }
    private val locationLiveData = MutableLiveData<Location>()

    /**
     * Set to false once startForeground has run, so later start commands skip the channel and
     * notification setup.
     */
    private var foregroundPending = true
    /**
     * One stored lambda is passed to both add and remove, so removal matches the registered
     * listener. postValue lets updates arrive from any thread.
     */
    private val trackingObserver: (Location) -> Unit = { location ->
        locationLiveData.postValue(location)
    }

    override fun onCreate() {
        super.onCreate()
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActiveHours.isActiveHours()
        ) {
            locationClientLazy.value.addLocationListener(trackingObserver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationClientLazy.value.removeLocationListener(trackingObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (foregroundPending && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActiveHours.isActiveHours()
        ) {
            with((getSystemService(NOTIFICATION_SERVICE) as NotificationManager)) {
                createNotificationChannel(
                    NotificationChannel(
                        "tracking_channel",
                        "Tracking",
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }

            NotificationCompat
                .Builder(this, "tracking_channel")
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_gray_hive)
                .setContentTitle(getString(R.string.text_location_service_notification_title))
                .setContentText(getString(R.string.text_location_service_notification_body))
                .build()
                .also {
                    startForeground(999, it)
                }

            foregroundPending = false
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT
    }

    object ActiveHours {
        fun isActiveHours(): Boolean {
            val currentHour = LocalTime.now().hour
            val start = 6
            val end = 23
            // until excludes the end, so hours 6 through 22 count: 22:59 is active, while 23:00
            // and 5:59 are not.
            return currentHour in start until end
        }
    }
}
