package sydevel

/** Marks a holder of the task feature flags; it declares no members. */
interface TaskFeatureGate
