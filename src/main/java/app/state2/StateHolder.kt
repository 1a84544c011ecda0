package app.state2

/**
 * What the chat session is handed as its state; InstanceHolder and StateHolderImpl implement it
 * and override nothing.
 */
interface StateHolder
