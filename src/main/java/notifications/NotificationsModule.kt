package notifications

import app.di10.ReportServiceDefinition
import org.koin.dsl.module
import resizephoto.NotificationFactory

/**
 * The notification factory used while photos are resized.
 */
val notificationsModule = module {
    single<NotificationFactory>(definition = ReportServiceDefinition)
}
