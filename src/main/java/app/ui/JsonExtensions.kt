package app.ui

import com.google.gson.Gson

/**
 * This value as JSON text; null gives "null", which Gson reads back as null.
 */
fun Any?.toJson(): String = Gson().toJson(this)
