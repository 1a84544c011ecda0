/*
 * Captures AuthResult.DailyCoinsDto as a runtime type for Gson deserialization.
 */
package app.sync.model

import app.auth.result.AuthResult
import com.google.gson.reflect.TypeToken

class DailyCoinsTypeToken : TypeToken<AuthResult.DailyCoinsDto>()
