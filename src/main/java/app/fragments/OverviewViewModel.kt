package app.fragments

import androidx.lifecycle.ViewModel
import routeoverview.tasks.GetTaskOverviewContract

/**
 * The route overview's view model, built with the use case that lists the day's task overview.
 */
class OverviewViewModel(private val getTaskOverview: GetTaskOverviewContract) : ViewModel()
