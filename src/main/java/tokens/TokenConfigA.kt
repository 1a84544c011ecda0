/*
 * Holder pairing a TokenUtils and a Secrets, each defaulting to a new instance.
 */
package tokens

import com.priratra.ontap.tokens.Secrets

class TokenConfigA(
    val tokenUtils: TokenUtils = TokenUtils(),
    val secrets: Secrets = Secrets()
)
