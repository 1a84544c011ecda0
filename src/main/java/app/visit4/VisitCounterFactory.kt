/*
 * Creates a TodayVisitCounterFlow when invoked as a function.
 */
package app.visit4

interface VisitCounterFactory {
    operator fun invoke(): TodayVisitCounterFlow
}
