package com.priratra.ontap.datasource.taskphoto.dao

/**
 * SQLite's default cap on bound parameters in one statement: lists are written in chunks of this
 * size so that no insert or delete binds more.
 */
const val SQLITE_VARIABLE_LIMIT = 999
