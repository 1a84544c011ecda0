/*
 * Gson type token that carries ParcelableFlag as its generic type.
 */
package app.json

import com.google.gson.reflect.TypeToken
import photo.ParcelableFlag

class ParcelableFlagTypeToken : TypeToken<ParcelableFlag>()
