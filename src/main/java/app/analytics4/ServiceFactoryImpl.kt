/*
 * Implements the factory contract by building every requested object on demand and keeping no
 * fields. Each holder method calls its Holder's no-argument constructor, and each builder method
 * calls the EventBuilder no-argument constructor. Every call therefore returns a new object that
 * shares no state with earlier results. One instance can be reused freely, because nothing is
 * stored between calls.
 */
package app.analytics4

import app.factory2.EventBuilder

/**
 * The default [ServiceFactory] implementation.
 */
class ServiceFactoryImpl : ServiceFactory {

    /**
     * The same pattern holds for all 33 holder methods: nothing is cached, so two calls to
     * headerEvent give two separate holders, and changes to one never show in the other.
     */
    override fun headerEvent(): HeaderEvent.Holder {
        return HeaderEvent.Holder()
    }

    override fun tokenEvent(): TokenEvent.Holder {
        return TokenEvent.Holder()
    }

    override fun sessionEvent(): SessionEvent.Holder {
        return SessionEvent.Holder()
    }

    override fun optionEvent(): OptionEvent.Holder {
        return OptionEvent.Holder()
    }

    override fun consentEvent(): ConsentEvent.Holder {
        return ConsentEvent.Holder()
    }

    override fun validatorEvent(): ValidatorEvent.Holder {
        return ValidatorEvent.Holder()
    }

    override fun localeEvent(): LocaleEvent.Holder {
        return LocaleEvent.Holder()
    }

    override fun networkEvent(): NetworkEvent.Holder {
        return NetworkEvent.Holder()
    }

    override fun userEvent(): UserEvent.Holder {
        return UserEvent.Holder()
    }

    override fun requestEvent(): RequestEvent.Holder {
        return RequestEvent.Holder()
    }

    override fun parserEvent(): ParserEvent.Holder {
        return ParserEvent.Holder()
    }

    /**
     * errorEvent returns an ErrorEvent.Holder, while errorEventBuilder below returns a plain
     * EventBuilder. The two results are unrelated objects, and the same is true of the other name
     * pairs such as userEvent and userEventBuilder.
     */
    override fun errorEvent(): ErrorEvent.Holder {
        return ErrorEvent.Holder()
    }

    override fun senderEvent(): SenderEvent.Holder {
        return SenderEvent.Holder()
    }

    override fun aliasEvent(): AliasEvent.Holder {
        return AliasEvent.Holder()
    }

    override fun screenEvent(): ScreenEvent.Holder {
        return ScreenEvent.Holder()
    }

    override fun uploadEvent(): UploadEvent.Holder {
        return UploadEvent.Holder()
    }

    override fun timerEvent(): TimerEvent.Holder {
        return TimerEvent.Holder()
    }

    override fun integrationEvent(): IntegrationEvent.Holder {
        return IntegrationEvent.Holder()
    }

    override fun flushEvent(): FlushEvent.Holder {
        return FlushEvent.Holder()
    }

    override fun originEvent(): OriginEvent.Holder {
        return OriginEvent.Holder()
    }

    override fun workerEvent(): WorkerEvent.Holder {
        return WorkerEvent.Holder()
    }

    override fun referrerEvent(): ReferrerEvent.Holder {
        return ReferrerEvent.Holder()
    }

    override fun jobEvent(): JobEvent.Holder {
        return JobEvent.Holder()
    }

    override fun vaultEvent(): VaultEvent.Holder {
        return VaultEvent.Holder()
    }

    override fun zoneEvent(): ZoneEvent.Holder {
        return ZoneEvent.Holder()
    }

    override fun settingsEvent(): SettingsEvent.Holder {
        return SettingsEvent.Holder()
    }

    override fun metricEvent(): MetricEvent.Holder {
        return MetricEvent.Holder()
    }

    override fun contextEvent(): ContextEvent.Holder {
        return ContextEvent.Holder()
    }

    override fun queueEvent(): QueueEvent.Holder {
        return QueueEvent.Holder()
    }

    override fun pageEvent(): PageEvent.Holder {
        return PageEvent.Holder()
    }

    override fun trackEvent(): TrackEvent.Holder {
        return TrackEvent.Holder()
    }

    override fun filterEvent(): FilterEvent.Holder {
        return FilterEvent.Holder()
    }

    override fun storageEvent(): StorageEvent.Holder {
        return StorageEvent.Holder()
    }

    /**
     * The builder methods use expression bodies whose inferred return type is EventBuilder,
     * matching the interface. All 15 builders start identical, because each is a bare
     * EventBuilder(), and they differ only in what the caller sets on them afterwards.
     */
    override fun publishStartedEvent() = EventBuilder()

    override fun publishCancelledEvent() = EventBuilder()

    override fun publishCompletedEvent() = EventBuilder()

    override fun publishSuccessfulEvent() = EventBuilder()

    override fun publishFailedEvent() = EventBuilder()

    override fun feedViewedEvent() = EventBuilder()

    override fun feedViewFailedEvent() = EventBuilder()

    /**
     * provideSerializer is built exactly like the event builders: it returns a fresh EventBuilder
     * with nothing set.
     */
    override fun provideSerializer() = EventBuilder()

    override fun errorEventBuilder() = EventBuilder()

    override fun referrerEventBuilder() = EventBuilder()

    override fun userEventBuilder() = EventBuilder()

    override fun jobEventBuilder() = EventBuilder()

    override fun queueEventBuilder() = EventBuilder()

    override fun pageEventBuilder() = EventBuilder()

    /**
     * If a distinct initial state is ever needed for one builder, it must be added here, since
     * every builder method currently returns the same empty object.
     */
    override fun originEventBuilder() = EventBuilder()
}
