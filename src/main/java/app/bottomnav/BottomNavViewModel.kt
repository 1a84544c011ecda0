package app.bottomnav

/** The home activity and Koin know the bottom navigation's view model by this name. */
typealias BottomNavViewModel = BottomNavBarHomeViewModel
