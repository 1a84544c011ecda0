package tls.trust

import java.security.cert.X509Certificate

/**
 * Finds the CA certificate whose key verifies a given certificate.
 */
interface TrustRootIndex {
  /** Returns a trusted certificate that signed `cert`.  */
  fun findTrustedIssuer(cert: X509Certificate): X509Certificate?
}
