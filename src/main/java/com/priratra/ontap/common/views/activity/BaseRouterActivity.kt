/*
 * Routes the push-notification extras of a launching intent before subclasses continue. A click
 * flag reports a notification click, a URL extra opens an ACTION_VIEW intent, and a content-card
 * message starts ContentCardActivity. onCreate handles these three extras in that order inside a
 * TraceMachine trace. It removes the two push extras after checking them, so subclasses reading
 * intent later no longer see them. onStart and onStop report each start and stop to
 * ApplicationStateMonitor.
 */
package com.priratra.ontap.common.views.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.notification.card.NotificationContentCard
import com.priratra.ontap.common.contentcard.ContentCardActivity
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.TraceMachine
import pushnotification.PushNotificationEventsHolder

open class BaseRouterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // startTracing opens a trace named after this class, and enterMethod with the exitMethod
        // at the end of onCreate brackets the routing work.
        TraceMachine.startTracing(BaseRouterActivity::class.java.simpleName)
        TraceMachine.enterMethod(null, "BaseRouterActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("COACH_BUZZ_PUSH_CLICKED")) {
            val notificationEvents = PushNotificationEventsHolder.provideNotificationEventsInstance()
            // The events instance may be null, in which case the click is not reported and routing
            // still continues.
            notificationEvents?.triggerPushNotificationClicked("")
        }
        // The flag is removed whether or not it was present, so code reading the same intent after
        // super.onCreate does not find it.
        intent.removeExtra("COACH_BUZZ_PUSH_CLICKED")
        if (intent.hasExtra("COACH_BUZZ_PUSH_URL")) {
            val url = intent.getStringExtra("COACH_BUZZ_PUSH_URL")
            url?.let {
                val urlIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                ).addFlags(
                    0
                )
                try {
                    startActivity(urlIntent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this URL; continue routing without it.
                }
            }
        }
        intent.removeExtra("COACH_BUZZ_PUSH_URL")
        if (intent.hasExtra("CONTENT_CARD_MSG")) {
            val notificationMessage = intent.getStringExtra("CONTENT_CARD_MSG")

            notificationMessage?.let {
                val activityIntent = Intent(this, ContentCardActivity::class.java)
                    .putExtra(NotificationContentCard::class.java.simpleName, notificationMessage)
                // Unlike the two push extras, CONTENT_CARD_MSG is left in the intent, and the
                // message is passed under the simple class name of NotificationContentCard.
                startActivity(activityIntent)
            }
        }
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

}
