package app.crs

import supportentry.CustomerSupportEntry

/**
 * The customer support session of the request screen: FragmentStringObserver sets it once the
 * support cache is filled, and the request click actions open customer support only through it,
 * giving it an entry first when it has none.
 */
class CustomerSupport {
    var entry: CustomerSupportEntry? = null
}
