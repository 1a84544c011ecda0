package app.device

/** The JWT helper that JwtUserNameProvider is built with; the provider decodes the token's body itself. */
object JwtUtils
