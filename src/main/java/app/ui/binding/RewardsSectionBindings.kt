package app.ui.binding

/** The rewards section holders' names for the cards' bindings. */
typealias RedeemedRewardsSectionBinding = RedemptionsCardBinding
typealias ChallengesSectionBinding = OpenChallengesCardBinding
typealias EarnedRewardsSectionBinding = ChallengesCardBinding
