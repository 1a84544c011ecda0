package rewards

/**
 * The rewards card's sections whose "show all" or item clicks are reported through ResultCallback.
 */
enum class RewardsType {
    CHALLENGES,
    OPEN_CHALLENGES,
    REDEMPTIONS,
    REDEMPTIONS_SUGGESTIONS
}
