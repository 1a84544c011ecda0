package app.factory3

import app.analytics4.PayloadUtils
import app.analytics4.TrackEvent
import app.factory2.EventBuilder

// The task and coverage-task event builders that SegmentTaskEventTracker asks the registry for,
// a fresh EventBuilder on each call.

fun FactoryRegistry.coverageTasksClickedBuilder() = EventBuilder()

fun FactoryRegistry.coverageTasksViewedBuilder() = EventBuilder()

fun FactoryRegistry.coverageTasksListFullyViewedBuilder() = EventBuilder()

fun FactoryRegistry.taskStartedBuilder() = EventBuilder()

fun FactoryRegistry.taskCompletedBuilder() = EventBuilder()

fun FactoryRegistry.taskStepCompletedBuilder() = EventBuilder()

fun FactoryRegistry.taskStepFailedBuilder() = EventBuilder()

fun FactoryRegistry.taskCanceledBuilder() = EventBuilder()

/**
 * The "tasks" value of a coverage list event: CoverageViewModel's TasksItems, unwrapped to their
 * value maps.
 */
fun List<TrackEvent>.coverageTasksProperty(): List<*>? = PayloadUtils.unwrap(this)
