/*
 * Contract that turns a list of named JSON payload pairs into another list of pairs.
 */
package app.pairs

import json.payload.JsonPayload

interface PairListTransformer {
	fun transformPairs(pairs: List<Pair<String, JsonPayload>>): List<Pair<String, JsonPayload>>
}
