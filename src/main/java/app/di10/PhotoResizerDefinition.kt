/*
 * Registers PhotoResizer as a lazily created Koin singleton with one injected dependency.
 */
package app.di10

import org.koin.dsl.module
import taskphoto.PhotoResizer

object PhotoResizerDefinition {
    val photoResizer = module {
        single { PhotoResizer(get()) }
    }
}
