package callbacks6

/** The rewards cards' listener, under the name the KPI category adapter gives it. */
typealias ResultClickListener = ResultCallback
