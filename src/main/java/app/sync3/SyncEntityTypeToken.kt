/*
 * Gson type token that captures SyncEntity as a reusable named subclass.
 */
package app.sync3

import com.priratra.ontap.sync.model.entity.SyncEntity
import com.google.gson.reflect.TypeToken

class SyncEntityTypeToken : TypeToken<SyncEntity>()
