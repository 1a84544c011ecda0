package app.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * A property delegate that routes an object var to a shared preferences key.
 *
 * @param key the key to use in shared preferences
 * @param defaultValue a default value for use when the key-value pair is not yet stored
 * in the preferences, eg, on first load.  Needs to be primitive basically
 */
abstract class PreferenceDelegate<T: Any?>(val key: String, val defaultValue: T) {
    @Volatile
    var cachedValue: T = defaultValue
    @Volatile
    var dirty: Boolean = true

    /**
     * The type is chosen from defaultValue, so a null default or any non-primitive type throws.
     */
    fun readPersisted(preferences: SharedPreferences): T = when(defaultValue) {
        is String -> preferences.getString(key,  defaultValue)
        is Float ->   preferences.getFloat(key,  defaultValue)
        is Int ->     preferences.getInt(key,    defaultValue)
        is Long ->    preferences.getLong(key,   defaultValue)
        is Boolean -> preferences.getBoolean(key,defaultValue)
        else ->
            throw UnsupportedOperationException("can't persist non-primitive type")
    } as T

    /**
     * dirty is cleared before reading, so one preferences read fills the cache. If
     * getPreferences() returns null or the stored String is null, cachedValue is kept.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = synchronized(this) {
        if (dirty) {
            dirty = false
            val persisted = getPreferences()
                ?.let { readPersisted(it) }
                ?: cachedValue
            persisted?.let { cachedValue = it }
        }
        cachedValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            dirty = false
            cachedValue = value
        }

        // Values of other types, including null, only update the cache. apply() writes
        // asynchronously.
        getPreferences()?.edit()?.run {
            when(value) {
                is String -> putString(key, value)
                is Float ->  putFloat(key, value)
                is Int ->    putInt(key, value)
                is Long ->   putLong(key, value)
                is Boolean -> putBoolean(key, value)
            }
            apply()
        }
    }

    abstract fun getPreferences():  SharedPreferences?
}
