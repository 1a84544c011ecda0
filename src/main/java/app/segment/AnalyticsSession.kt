/*
 * Contract for an analytics session that can be initialized and later reset.
 */
package app.segment

interface AnalyticsSession {

  fun initialize()
  fun reset()
}
