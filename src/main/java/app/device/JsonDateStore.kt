/*
 * Keeps a map from id to a "yyyy-MM-dd" date string as JSON text. parseStringMap reads the JSON
 * with Gson, findDateFor parses one id's date through DateUtils, and stampAndSerialize records
 * today's date for an id and writes the whole map back. Both directions go through
 * GsonInstrumentation wrappers.
 */
package app.device

import androidx.room.DateUtils
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Parses and serializes a map of ids to dates stored as JSON strings.
 */
@Instrumented
object JsonDateStore {

    /**
     * The inner catches log and rethrow; JsonSyntaxException is a subclass of JsonParseException,
     * so the outer catch turns both into null, as it does for empty input.
     */
    fun parseStringMap(stringArray: String): HashMap<String, String>? = run {

        if (stringArray.isEmpty())
            return@run null

        // Errors are logged and the map is treated as missing
        try {
            try {
                val gson = Gson()
                val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
                GsonInstrumentation.fromJson<HashMap<String, String>>(gson, stringArray, typeToken)
            } catch (e: JsonSyntaxException) {
                Logger.e("Syntax error on GsonHelper: $stringArray", e.message)
                throw e
            } catch (e: JsonParseException) {
                Logger.e("Parse error on GsonHelper: $stringArray", e.message)
                throw e
            }
        } catch (e: JsonParseException) {
            null
        }
    }

    fun findDateFor(bdrId: String, map: HashMap<String, String>?) = run {

        // A null map or a missing id gives null without calling DateUtils.
        map?.get(bdrId)?.let {
            DateUtils.parseDate(it)
        }
    }

    fun stampAndSerialize(bdrId: String, map: HashMap<String, String>) = run {

        // now() uses the system default time zone, so the stamp is the device's local date.
        val date = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val stringDate = formatter.format(date)

        // Mutates the caller's map and overwrites any earlier date for the same id.
        map.put(bdrId, stringDate)

        val builder = GsonBuilder()
        // With String keys the output is a plain JSON object, which parseStringMap reads back.
        builder.enableComplexMapKeySerialization()
        GsonInstrumentation.toJson(builder.create(), map)
    }
}
