package profilefab

/**
 * Whether the profile FAB shows; VisitViewModel reads it and ProfileFabVisibilityFlag implements it.
 */
interface ProfileFabVisibilityFeatureFlag {
    val isEnabled: Boolean
}
