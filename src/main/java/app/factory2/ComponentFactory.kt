/*
 * Every method here does the same thing: it returns a new EventBuilder whose Properties start
 * empty. Which method a tracker calls changes nothing about the event; what gets sent depends only
 * on what the tracker puts into the builder.
 */
package app.factory2

/**
 * Hands the route-planning trackers a fresh [EventBuilder] for each event they send; nothing is
 * shared between two calls.
 */
class ComponentFactory {
    /**
     * The caller owns the returned builder, and filling it leaves the builders from other calls
     * untouched.
     */
    fun newNavigateProvider() = EventBuilder()

    fun provideAdapter() = EventBuilder()

    fun provideBinder() = EventBuilder()

    fun provideCache() = EventBuilder()

    fun provideController() = EventBuilder()

    fun provideDispatcher() = EventBuilder()

    fun provideFormatter() = EventBuilder()

    fun provideInput() = EventBuilder()

    fun provideLayout() = EventBuilder()

    fun provideLoader() = EventBuilder()

    fun provideMapper() = EventBuilder()

    fun provideModel() = EventBuilder()

    fun provideObserver() = EventBuilder()

    fun provideReceiver() = EventBuilder()

    fun provideRenderer() = EventBuilder()

    fun provideRouter() = EventBuilder()

    fun provideSerializer() = EventBuilder()

    fun provideService() = EventBuilder()

    fun provideStore() = EventBuilder()

    fun provideSurface() = EventBuilder()

    fun provideValidator() = EventBuilder()
}
