package com.priratra.ontap.galribex.midalin.view

import app.midalin.listeners.RewardsListAdapter
import app.state.LoadingState
import app.state.RoomStateResult
import app.state.SuccessState

/** The rows of a rewards section that loaded. */
class LoadedRewards<T>(val items: List<T>)

/**
 * Runs [block] on the loaded rows when the section loaded. The returned state goes on to
 * [otherwise].
 */
infix fun <T> RoomStateResult<List<T>>.ifSucceeded(block: LoadedRewards<T>.() -> Unit): RoomStateResult<List<T>> {
    if (this is SuccessState) LoadedRewards(result).block()
    return this
}

/** Runs [block] when the section failed; a section still loading runs neither branch. */
infix fun RoomStateResult<*>.otherwise(block: () -> Unit) {
    if (this !is SuccessState && this !== LoadingState) block()
}

/** Shows the loaded rows in the list. */
fun <T> RewardsListAdapter<T>.setItems(rewards: LoadedRewards<T>) = submitList(rewards.items)
