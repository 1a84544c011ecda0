package ui.typingindicator

/** Represents the entire state of the Typing Indicator cell. */
class TypingIndicatorViewState constructor(builder: Builder) {

  internal val state: TypingIndicatorCellState = builder.state

  /**
   * Starts from a default Builder, so the cell state has no background color.
   */
  constructor() : this(Builder())

  /** Builder for the [TypingIndicatorViewState]. */
  class Builder {
    /** @see [TypingIndicatorViewState.state] */
    var state: TypingIndicatorCellState = TypingIndicatorCellState()
  }
}
