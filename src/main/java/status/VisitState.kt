/*
 * Pairs a visit id with its status, and subclasses may override both.
 */
package status

open class VisitState(
    open var visitId: String?,
    open var status: VisitStatus
)
