package app.survey.datasource

/** The most bound variables SQLite takes in one statement, so id lists are queried in batches of it. */
const val SQLITE_MAX_VARIABLE_NUMBER_LIMIT = 999
