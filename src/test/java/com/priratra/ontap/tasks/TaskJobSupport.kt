package com.priratra.ontap.tasks

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.AppInitializer
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import com.segment.analytics.Analytics
import com.squareup.picasso.Picasso
import com.segment.analytics.ConnectionFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import sync.repository.SyncRepository
import java.io.IOException
import java.net.HttpURLConnection
import java.time.Duration

/** The views of a type under a view, in layout order. */
fun <T : View> views(v: View, type: Class<T>): List<T> = when {
    type.isInstance(v) -> listOf(type.cast(v))
    v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), type) }
    else -> emptyList()
}

/** Runs the main looper in bounded steps, with real time between them for the IO dispatchers, until done. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(30)
    }
}

/**
 * Segment's shared client, as SegmentAnalyticsManager registers it when the app has a write key
 * (none here), kept off the network; the task trackers are built on it.
 */
fun offlineSegment(app: Application) = try {
    Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").tag("test-${System.nanoTime()}").connectionFactory(object : ConnectionFactory() {
        override fun openConnection(url: String): HttpURLConnection = throw IOException("offline")
    }).useSourceMiddleware { /* events stop here: Segment's settings never load offline */ }.build())
} catch (alreadySet: IllegalStateException) {
}

/** Adds an item to the backend stand-in's collection at the path, as the backend would hold it. */
fun post(path: String, json: String) = (java.net.URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection).run {
    requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
    outputStream.use { it.write(json.toByteArray()) }
    inputStream.use { String(it.readAllBytes()) }
}

/** The sync's download of the given repositories, as SyncExecutor runs them (off the main thread). */
fun syncDown(vararg tags: String) = runBlocking {
    withContext(Dispatchers.IO) {
        tags.map { GlobalContext.get().get<SyncRepository>(named(it)).syncDownWithRetry(SyncEntity(it, SyncType.DOWN)) }
    }
}

/**
 * A fresh process for the next test's start: androidx.startup keeps the initializers it has run,
 * and Picasso the instance the app's start sets, in process-wide singletons that test classes in
 * one Robolectric sandbox share; after an earlier start, Koin's initializer would not run again and
 * Picasso's would refuse. Called from @BeforeClass, and from @AfterClass for the classes that follow.
 */
fun freshStartup() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    // Before the sandbox's first test there is no main looper, and no start has set Picasso's instance.
    if (Looper.getMainLooper() != null) Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
}
