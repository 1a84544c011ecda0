package tls.trust

import java.security.cert.Certificate

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Eliminates unnecessary certificates from a chain.
 */
abstract class CertificateChainCleaner {
  /**
   * Returns a copy of `chain` with all unnecessary certificates removed.
   */
  @Throws(SSLPeerUnverifiedException::class)
  abstract fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}
