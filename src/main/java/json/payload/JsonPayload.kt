/*
 * Pairs a JSONObject with a string tag, both exposed read-only.
 */
package json.payload

import org.json.JSONObject

class JsonPayload(val tag: String, val json: JSONObject)
