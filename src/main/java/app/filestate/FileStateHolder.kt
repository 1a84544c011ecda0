/*
 * Builder gathers an action and a FileState through update; the holder reads both once when it is
 * constructed, so later builder edits don't reach it.
 */
package app.filestate

class FileStateHolder(builder: Builder) {
    class Builder {
        var action: () -> Unit = {}
        var state: FileState = FileState()

        fun update(upState: (FileState) -> FileState) {
            this.state = upState(this.state)
        }
    }

    constructor() : this(Builder())

    val defaultAction: () -> Unit = builder.action
    val fileState: FileState = builder.state
}
