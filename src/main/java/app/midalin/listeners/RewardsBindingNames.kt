package app.midalin.listeners

import app.ui.binding.RecentRedemptionsBaseBinding

// The rewards screen's back-to-top button (imageButton_back_top) under the name MidaLinRewardsScrollListener gives it.
internal val RecentRedemptionsBaseBinding.scrollToTopButton get() = backButtonTop
