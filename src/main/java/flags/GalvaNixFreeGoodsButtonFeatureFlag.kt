package flags

interface GalvaNixFreeGoodsButtonFeatureFlag {
    fun isEnabled(): Boolean
}
