/*
 * Runs the startup initializer on the Robolectric application and checks that it created the
 * "SYNC_CHANNEL_ID" channel named "Sync". It then checks that a notification built by
 * SyncNotificationFactory is posted on that channel with the given title and text.
 */
package com.priratra.ontap.startup.initializer

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.notification.SyncNotificationFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncNotificationInitializerTest {

    @Test
    fun syncProgressIsPostedOnTheChannelTheStartupCreates() {
        val application = RuntimeEnvironment.getApplication()
        SyncNotificationInitializer().create(application)
        val manager = application.getSystemService(NotificationManager::class.java)
        assertEquals("Sync", manager.getNotificationChannel("SYNC_CHANNEL_ID").name)

        SyncNotificationFactory().createNotification(application, Intent("open.sync"), "Syncing", "3 of 10 visits")

        // The factory's notification is read back from the shadow manager under id 1, where this
        // test expects it to be posted.
        val posted = shadowOf(manager).getNotification(1)
        assertEquals("SYNC_CHANNEL_ID", posted.channelId)
        assertEquals("Syncing", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("3 of 10 visits", posted.extras.getString(Notification.EXTRA_TEXT))
    }
}
