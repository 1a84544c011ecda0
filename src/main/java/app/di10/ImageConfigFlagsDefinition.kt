/*
 * Registers ImageConfigFlags as a Koin singleton built from one dependency that Koin resolves by
 * type.
 */
package app.di10

import org.koin.dsl.module
import sydevel.ImageConfigFlags

object ImageConfigFlagsDefinition {
    val imageConfigFlags = module {
        single<ImageConfigFlags> {
            ImageConfigFlags(
                get()
            )
        }
    }
}
