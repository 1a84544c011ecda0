/*
 * Contract for a SourceBase that can also supply a Source.
 */
package contracts

import app.chat.model.SourceBase
import source.Source

interface SourceProvider: SourceBase {
    fun provideSource(): Source
}
