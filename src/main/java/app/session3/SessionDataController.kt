package app.session3

import json.payload.JsonPayload

/**
 * Reads session payloads by a list of keys and clears them by keys.
 */
interface SessionDataController {

    fun getSessionDataByKeys(keys: List<String>): Map<String, JsonPayload>

    fun clearSessionData(keys: List<String>)
}
