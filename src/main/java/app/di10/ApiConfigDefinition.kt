package app.di10

import app.helpers.AppHelpers
import org.koin.core.definition.Definition

/**
 * Definition pour la AppHelpers
 */
val ApiConfigDefinition: Definition<AppHelpers> = {
    AppHelpers()
}
