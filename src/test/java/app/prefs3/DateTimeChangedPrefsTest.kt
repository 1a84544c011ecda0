/*
 * Checks DateTimeChangedPrefs. Registering actions keeps only the latest one, and clearing leaves
 * an empty string. Saving under a key the class doesn't declare throws IllegalArgumentException.
 */
package app.prefs3

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateTimeChangedPrefsTest {

    private val prefs = DateTimeChangedPrefs(ApplicationProvider.getApplicationContext())

    @Test
    fun keepsTheLatestActionUntilCleared() {
        prefs.registerAction("TIME_SET")
        prefs.registerAction("TIMEZONE_CHANGED")
        // The second registration replaces TIME_SET instead of being appended to it.
        assertEquals("TIMEZONE_CHANGED", prefs.getRegisteredActions())

        prefs.clearRegisters()
        assertEquals("", prefs.getRegisteredActions())
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAKeyItDoesNotDeclare() {
        prefs.saveString("NOT_A_DATE_TIME_KEY", "x")
    }
}
