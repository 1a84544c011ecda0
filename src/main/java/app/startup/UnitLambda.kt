package app.startup

/** A callback that takes nothing and returns nothing, run once its work is done. */
typealias UnitLambda = () -> Unit
