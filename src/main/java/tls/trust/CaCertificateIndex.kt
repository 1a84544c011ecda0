/*
 * Indexes CA certificates by subject name and finds which one signed a given certificate. The
 * certificate's issuer name selects the candidates, and the first one whose key verifies the
 * signature is returned.
 */
package tls.trust

import java.security.cert.X509Certificate

import javax.security.auth.x500.X500Principal

/** [TrustRootIndex] that looks up CA certificates in the CA list.  */
class CaCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
  /**
   * Several CAs can share a subject, so each name maps to a set.
   */
  private val certsBySubject: Map<X500Principal, Set<X509Certificate>> = run {
    val index = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    for (caCert in caCerts) {
      val subject = caCert.subjectX500Principal
      index.getOrPut(subject) { mutableSetOf() }.add(caCert)
    }

    index
  }

  override fun findTrustedIssuer(cert: X509Certificate): X509Certificate? {
    val issuer = cert.issuerX500Principal
    val subjectCaCerts: Set<X509Certificate> = certsBySubject[issuer] ?: return null
    for (caCert in subjectCaCerts) {
      val publicKey = caCert.publicKey
      try {
        // Throws when this key did not sign cert, so the loop moves on to the next candidate.
        cert.verify(publicKey)
        return caCert
      } catch (ignored: Exception) {
      }
    }
    return null
  }

  override fun hashCode() = certsBySubject.hashCode()

  override fun equals(other: Any?) =
      other === this || other is CaCertificateIndex && other.certsBySubject == certsBySubject
}
