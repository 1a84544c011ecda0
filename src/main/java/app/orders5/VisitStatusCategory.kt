/*
 * Three groups that toVisitCategory folds each visit status into.
 */
package app.orders5

enum class VisitStatusCategory { NOT_VISITED, JUSTIFIED, VISITED }
