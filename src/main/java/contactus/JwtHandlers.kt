package contactus

/** Receives the support chat's JWT once the service hands it out. */
typealias JwtSuccessHandler = (String) -> Unit

/** Receives the text of a failed JWT request. */
typealias JwtFailureHandler = (String) -> Unit
