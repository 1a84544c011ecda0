/*
 * Exposes native functions from the "secrets" library, each taking a package name and returning a
 * string. By name they group into Segment and Instabug keys per country code, Auth client IDs, and
 * Optimizely and New Relic keys per environment. The library is loaded during the class's static
 * initialization, so native code is linked before any instance method runs. Callers create an
 * instance and call the function for their country and environment; the Kotlin side holds no state
 * and makes no choice itself.
 */
package com.priratra.ontap.tokens

class Secrets {
    companion object{
        init {
            // Runs once during the class's static initialization, before any external function can
            // be called; if the library cannot be found, System.loadLibrary throws
            // UnsatisfiedLinkError and no method of this class is usable.
            System.loadLibrary("secrets")
        }
    }


    /**
     * JNI binds each external function to native code by package, class, function name and
     * signature, so renaming a function or moving the class breaks the link unless the native side
     * matches.
     */
    external fun getSegmentApiKeyARProd(packageName: String): String
    external fun getSegmentApiKeyCOProd(packageName: String): String
    external fun getSegmentApiKeyECProd(packageName: String): String
    external fun getSegmentApiKeyMXProd(packageName: String): String
    external fun getSegmentApiKeyBRProd(packageName: String): String
    external fun getSegmentApiKeyDOProd(packageName: String): String
    external fun getSegmentApiKeyHNProd(packageName: String): String
    external fun getSegmentApiKeyPAProd(packageName: String): String
    external fun getSegmentApiKeyPEProd(packageName: String): String
    external fun getSegmentApiKeySVProd(packageName: String): String
    /**
     * The functions without the Prod suffix pair with the Prod functions of the same country code.
     */
    external fun getSegmentApiKeyAR(packageName: String): String
    external fun getSegmentApiKeyCO(packageName: String): String
    external fun getSegmentApiKeyEC(packageName: String): String
    external fun getSegmentApiKeyMX(packageName: String): String
    external fun getSegmentApiKeyBR(packageName: String): String
    external fun getSegmentApiKeyDO(packageName: String): String
    external fun getSegmentApiKeyHN(packageName: String): String
    external fun getSegmentApiKeyPA(packageName: String): String
    external fun getSegmentApiKeyPE(packageName: String): String
    external fun getSegmentApiKeySV(packageName: String): String
    external fun getSegmentApiKeyUG(packageName: String): String
    external fun getSegmentApiKeyUGProd(packageName: String): String
    external fun getSegmentApiKeyTZ(packageName: String): String
    external fun getSegmentApiKeyTZProd(packageName: String): String
    external fun getSegmentApiKeyZA(packageName: String): String
    external fun getSegmentApiKeyZAProd(packageName: String): String
    /**
     * Auth client IDs come in two families, OnTap and Global, each with Dev, Uat, Qa and Prod
     * variants.
     */
    external fun getAuthOnTapClientIdDev(packageName: String): String
    external fun getAuthOnTapClientIdUat(packageName: String): String
    external fun getAuthOnTapClientIdQa(packageName: String): String
    external fun getAuthOnTapClientIdProd(packageName: String): String
    external fun getAuthGlobalClientIdDev(packageName: String): String
    external fun getAuthGlobalClientIdUat(packageName: String): String
    external fun getAuthGlobalClientIdQa(packageName: String): String
    external fun getAuthGlobalClientIdProd(packageName: String): String
    external fun getInstabugApiKeyAR(packageName: String): String
    external fun getInstabugApiKeyBR(packageName: String): String
    external fun getInstabugApiKeyCO(packageName: String): String
    external fun getInstabugApiKeyDO(packageName: String): String
    external fun getInstabugApiKeyEC(packageName: String): String
    external fun getInstabugApiKeyHN(packageName: String): String
    external fun getInstabugApiKeyMX(packageName: String): String
    external fun getInstabugApiKeyPA(packageName: String): String
    external fun getInstabugApiKeyPE(packageName: String): String
    external fun getInstabugApiKeyZA(packageName: String): String
    external fun getInstabugApiKeyARProd(packageName: String): String
    external fun getInstabugApiKeyCOProd(packageName: String): String
    external fun getInstabugApiKeyECProd(packageName: String): String
    external fun getInstabugApiKeyMXProd(packageName: String): String
    external fun getInstabugApiKeyBRProd(packageName: String): String
    external fun getInstabugApiKeyDOProd(packageName: String): String
    external fun getInstabugApiKeyHNProd(packageName: String): String
    external fun getInstabugApiKeyPAProd(packageName: String): String
    external fun getInstabugApiKeyPEProd(packageName: String): String
    external fun getInstabugApiKeyZAProd(packageName: String): String
    external fun getInstabugApiKeySV(packageName: String): String
    external fun getInstabugApiKeySVProd(packageName: String): String
    /**
     * Optimizely and New Relic keys vary only by environment, not by country.
     */
    external fun getOptimizelyKeyDev(packageName: String): String
    external fun getOptimizelyKeyUat(packageName: String): String
    external fun getOptimizelyKeyQa(packageName: String): String
    external fun getOptimizelyKeyProd(packageName: String): String
    external fun getNewRelicLicenseKeyDev(packageName: String): String
    external fun getNewRelicLicenseKeyUat(packageName: String): String
    external fun getNewRelicLicenseKeyQa(packageName: String): String
    external fun getNewRelicLicenseKeyProd(packageName: String): String
}
