package rewards

/**
 * The kinds of rewards card on a POC's rewards tab; the card's name is passed on as the kind of
 * list to open.
 */
enum class RewardsType {
    CHALLENGES,
    OPEN_CHALLENGES,
    REDEMPTIONS,
    REDEMPTIONS_SUGGESTIONS
}
