/*
 * Builds the chat object graph once in the constructor, turning ChatModule, SettingsModule and
 * SettingsDataModule into provider fields that other code reads. Providers are created in
 * dependency order: config and context first, then the network header inputs, the HTTP client,
 * Moshi and Retrofit, and finally the settings chain. Each later factory receives earlier provider
 * objects rather than built values. The last three providers come straight from ChatModule and
 * depend on nothing else here.
 */
package app.chat.di;

import android.content.Context;

import app.events.EventDispatcher;

import app.network.CacheDirProvider;
import app.network.HeaderFactoryParams;
import app.network.HeaderFactoryProvider;
import app.network.MoshiConverterFactoryProvider;
import app.network.MoshiProvider;
import app.network.NetworkConfigProvider;
import app.network.OkHttpClientProvider;
import app.network.RetrofitProvider;
import app.network.SdkHeaderDependencies;

import app.settings.di.SettingsApiProvider;
import app.settings.di.SettingsRemoteSourceProvider;
import app.settings.di.SettingsRepository;
import app.settings.di.SettingsRepositoryProvider;

import config.SettingsModule;

import factory.ConfigFactory;
import factory.ContextFactory;
import factory.DispatcherConfigFactory;
import factory.EventDispatcherFactory;
import factory.ScopeFactory;

import http.OkHttpClient;

import inject.Provider;

import json.Moshi;

import kotlinx.coroutines.CoroutineScope;

import network.retrofit.callbacks.Retrofit;

import scoping.LazyProviders;
import scoping.MemoizedProviders;

import settings.SettingsDataModule;

/**
 * Dagger component that wires the chat module's providers.
 */
public final class ChatComponent implements ChatGraph {

    public final Provider<ZendeskComponentConfig> configProvider;
    public final Provider<DispatcherConfig> dispatcherProvider;
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<EventDispatcher> analyticsProvider;
    public final Provider<SettingsRepository> presenterProvider;
    public final Provider<Retrofit> sessionProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<HeaderFactoryParams> repositoryProvider;
    public final Provider<SdkHeaderDependencies> storeProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Moshi> settingsProvider;
    public final ChatComponent self = this;

    /**
     * Each factory takes provider fields assigned on earlier lines, so the statements must keep
     * this order for the final fields to be assigned before they are read.
     */
    public ChatComponent(ChatModule moduleClass, SettingsModule settingsModule, SettingsDataModule settingsModule2) {
        configProvider = LazyProviders.of(new ConfigFactory(1, moduleClass));
        contextProvider = LazyProviders.of(new ContextFactory(1, moduleClass));
        storeProvider = LazyProviders.of(new NetworkConfigProvider(settingsModule, configProvider, contextProvider));
        repositoryProvider = MemoizedProviders.of(new HeaderFactoryProvider(settingsModule, configProvider, storeProvider));
        // The cache-directory provider is built inline from contextProvider and is not kept in a
        // field; only the client that uses it is kept.
        clientProvider = MemoizedProviders.of(new OkHttpClientProvider(settingsModule, repositoryProvider, MemoizedProviders.of(new CacheDirProvider(settingsModule, contextProvider))));
        // Reads inside out. Moshi is assigned to settingsProvider and wrapped as a converter
        // factory, then combined with config and client into the Retrofit provider stored in
        // sessionProvider. That is fed through the settings API, repository and remote-source
        // providers. Java evaluates arguments left to right, so settingsProvider is already
        // assigned when it is passed again next to configProvider.
        presenterProvider = MemoizedProviders.of(new SettingsRemoteSourceProvider(settingsModule2, MemoizedProviders.of(new SettingsRepositoryProvider(settingsModule2, MemoizedProviders.of(new SettingsApiProvider(settingsModule2, sessionProvider = MemoizedProviders.of(new RetrofitProvider(settingsModule, configProvider, clientProvider, MemoizedProviders.of(new MoshiConverterFactoryProvider(settingsModule, settingsProvider = MemoizedProviders.of(new MoshiProvider(settingsModule)))))))), settingsProvider, configProvider))));
        analyticsProvider = MemoizedProviders.of(new EventDispatcherFactory(1, moduleClass));
        scopeProvider = LazyProviders.of(new ScopeFactory(1, moduleClass));
        dispatcherProvider = MemoizedProviders.of(new DispatcherConfigFactory(1, moduleClass));
    }
}
