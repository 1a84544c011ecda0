/*
 * Reuses FeatureFlag's isEnabled() unchanged, under a type of its own for lookup.
 */
package flags

interface GalvaNixFreeGoodsButtonFeatureFlag : FeatureFlag
