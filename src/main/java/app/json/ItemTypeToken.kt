/*
 * Gson type token that carries ResizePhotoNotificationContent as its generic type.
 */
package app.json

import com.google.gson.reflect.TypeToken
import resizephoto.ResizePhotoNotificationContent

class ItemTypeToken : TypeToken<ResizePhotoNotificationContent>()
