/*
 * Declares the factory contract for analytics event objects: 33 methods each return the Holder
 * nested in an event class, and 15 more return an EventBuilder. Callers ask for the object they
 * need and fill it in themselves. The contract says nothing about caching or shared state, so
 * whether a call returns a new object is up to the implementation.
 */
package app.analytics4

import app.factory2.EventBuilder

/**
 * Creates the event holders.
 */
interface ServiceFactory {

    /**
     * Each holder method is named after its event class and returns that class's nested Holder
     * type, so adding an event class means adding a matching method here and in every
     * implementation.
     */
    fun headerEvent(): HeaderEvent.Holder

    fun tokenEvent(): TokenEvent.Holder

    fun sessionEvent(): SessionEvent.Holder

    fun optionEvent(): OptionEvent.Holder

    fun consentEvent(): ConsentEvent.Holder

    fun validatorEvent(): ValidatorEvent.Holder

    fun localeEvent(): LocaleEvent.Holder

    fun networkEvent(): NetworkEvent.Holder

    fun userEvent(): UserEvent.Holder

    fun requestEvent(): RequestEvent.Holder

    fun parserEvent(): ParserEvent.Holder

    fun errorEvent(): ErrorEvent.Holder

    fun senderEvent(): SenderEvent.Holder

    fun aliasEvent(): AliasEvent.Holder

    fun screenEvent(): ScreenEvent.Holder

    fun uploadEvent(): UploadEvent.Holder

    fun timerEvent(): TimerEvent.Holder

    fun integrationEvent(): IntegrationEvent.Holder

    fun flushEvent(): FlushEvent.Holder

    fun originEvent(): OriginEvent.Holder

    fun workerEvent(): WorkerEvent.Holder

    fun referrerEvent(): ReferrerEvent.Holder

    fun jobEvent(): JobEvent.Holder

    fun vaultEvent(): VaultEvent.Holder

    fun zoneEvent(): ZoneEvent.Holder

    fun settingsEvent(): SettingsEvent.Holder

    fun metricEvent(): MetricEvent.Holder

    fun contextEvent(): ContextEvent.Holder

    fun queueEvent(): QueueEvent.Holder

    fun pageEvent(): PageEvent.Holder

    fun trackEvent(): TrackEvent.Holder

    fun filterEvent(): FilterEvent.Holder

    fun storageEvent(): StorageEvent.Holder

    // The builders of the feed and profile events, each a fresh EventBuilder.

    fun publishStartedEvent(): EventBuilder

    fun publishCancelledEvent(): EventBuilder

    fun publishCompletedEvent(): EventBuilder

    fun publishSuccessfulEvent(): EventBuilder

    fun publishFailedEvent(): EventBuilder

    fun feedViewedEvent(): EventBuilder

    fun feedViewFailedEvent(): EventBuilder

    /**
     * Despite its name, provideSerializer returns an EventBuilder, the same type as the builders
     * around it.
     */
    fun provideSerializer(): EventBuilder

    // The contextual sync events' builders (app.dalnozo), each a fresh EventBuilder.

    fun errorEventBuilder(): EventBuilder

    /**
     * These builder names echo holder methods above (errorEvent, referrerEvent and others), but
     * they return a plain EventBuilder rather than any Holder.
     */
    fun referrerEventBuilder(): EventBuilder

    fun userEventBuilder(): EventBuilder

    fun jobEventBuilder(): EventBuilder

    fun queueEventBuilder(): EventBuilder

    fun pageEventBuilder(): EventBuilder

    fun originEventBuilder(): EventBuilder
}
