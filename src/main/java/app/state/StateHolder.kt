/*
 * Wraps a divider state taken from a Builder, which defaults to an empty
 * UnreadMessageDividerState.
 */
package app.state

class StateHolder(builder: Builder) {
    val state: UnreadMessageDividerState = builder.state

    constructor() : this(Builder())

    class Builder {
        var state: UnreadMessageDividerState = UnreadMessageDividerState()
    }
}
