package app.di10

import org.koin.core.definition.Definition
import resizephoto.DefaultNotificationFactory

/**
 * Definition pour DefaultNotificationFactory
 */
internal val ReportServiceDefinition: Definition<DefaultNotificationFactory> = {
    DefaultNotificationFactory()
}
