package app.rewards

/** The rewards category's items, as the KPI category adapter hands them to RewardsAdapter. */
typealias RewardModel = rewards.RewardsItem
