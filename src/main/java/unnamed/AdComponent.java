/*
 * Wires the provider graph for one ad request. The constructor assigns every provider field once,
 * in dependency order, from the parent AdRequestComponent, its adsComponent, and the context and
 * request modules. Local listener bindings are built around shared objects such as the adapter,
 * the ad instance, the event builder and the schedule source. Each SetProvider builder merges
 * those bindings with listener providers from the parent, and each resulting set feeds one hub.
 * The hubs are then passed on to the session, the JSON processor and the signals client. The
 * getters resolve providers on demand, and several of them build a new object on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.Set;

import org.json.JSONObject;

// Provider graph for one ad request. Each SetProvider.builder(n, m) expects n single
// providers and m collection providers.
public final class AdComponent extends BaseAdComponent {
    /**
     * Parent component. It supplies the context, the host and shared listener collections, the
     * coordinator and the dispatcher. Through its adsComponent field it also supplies the
     * executors, locale, settings and build-info providers.
     */
    public final AdRequestComponent component;
    /**
     * A single instance shared by three listener factories: the context-signals listeners behind
     * signalSetA and cacheSignal, and the transport listener viewSignal.
     */
    public final ContextHelper contextHelper = new ContextHelper();
    /**
     * Read only when building requestSignal.
     */
    public final SignalCollector signalCollector = new SignalCollector();
    /**
     * Source of requestInfoProvider, tokenProvider and localeProvider. getSignalsClient also reads
     * the token, request info and request key from it directly, without going through those
     * fields.
     */
    public final ContextModule contextModule;
    /**
     * Passed to many factories, among them the client, both views, display info, the storage and
     * renderer listeners and the signal-builder listener sets. getSignalsClient also reads the
     * client and the request options from it.
     */
    public final RequestModule requestModule;
    /**
     * Both modules are created by the constructor rather than passed in. signalModule feeds only
     * networkProvider, and eventModule feeds only deviceProvider.
     */
    public final SignalModule signalModule;
    public final EventModule eventModule;
    /**
     * Not wrapped by SingletonProvider.wrap, unlike most fields. It is the most widely shared
     * input, passed to fourteen factories in the constructor.
     */
    public TypedProvider<RequestInfo> requestInfoProvider;
    /**
     * Raw type. It is assigned inside the expression that builds signalSetA and read again later
     * for cacheSignal, so that first assignment must stay ahead of both.
     */
    public TypedProvider contextSignals;
    public TypedProvider<ListenerBinding<SignalsListener>> signalSetA;
    public TypedProvider<ClickHandler> clickProvider;
    public TypedProvider<JSONObject> jsonSource;
    public TypedProvider<Settings> settingsSource;
    public TypedProvider<SessionCreator> sessionFactory;
    public TypedProvider<CacheAdapter> cacheAdapter;
    public TypedProvider<ScheduleSource> scheduleSource;
    public TypedProvider<Set<ListenerBinding<SignalsListener>>> signalSetB;
    public TypedProvider<Client> clientProvider;
    public TypedProvider<RequestBuilder> requestBuilder;
    public TypedProvider<ListenerBinding<SignalsListener>> requestSignal;
    public TypedProvider<Set<ListenerBinding<SignalsListener>>> requestSignalSet;
    public TypedProvider<SignalsHub> signalsProvider;
    public TypedProvider<AdAdapter> adapterProvider;
    public TypedProvider<ListenerBinding<RequestListener>> eventSignal;
    public TypedProvider<Token> tokenProvider;
    public TypedProvider<LocaleInfo> localeProvider;
    public TypedProvider<Transport> transportSource;
    public TypedProvider<View> adView;
    public TypedProvider<AdInstance> adProvider;
    public TypedProvider<ListenerBinding<RequestListener>> adSignal;
    public TypedProvider<EventBuilder> eventBuilder;
    public TypedProvider<ListenerBinding<FlagListener>> eventSignalA;
    public TypedProvider<ListenerBinding<FlagListener>> eventSignalB;
    public TypedProvider<ListenerBinding<SessionBuilderListener>> sessionSignal;
    public TypedProvider<Set<ListenerBinding<SessionBuilderListener>>> sessionSignalSet;
    public TypedProvider<SessionBuilder> sessionBuilder;
    public TypedProvider<ListenerBinding<FlagListener>> eventSignalC;
    public TypedProvider<ListenerBinding<FlagListener>> eventSignalD;
    public TypedProvider<Set<ListenerBinding<FlagListener>>> eventSignalSet;
    public TypedProvider<Set<ListenerBinding<FlagListener>>> eventSignalSetB;
    public TypedProvider<FlagHub> flagProvider;
    public TypedProvider<SignalBuilder> signalBuilder;
    public TypedProvider<Set<ListenerBinding<RequestListener>>> adSignalSet;
    public TypedProvider<DisplayInfo> displayProvider;
    public TypedProvider<View> viewProvider;
    public TypedProvider<Renderer> rendererProvider;
    public TypedProvider<ListenerBinding<RequestListener>> renderSignal;
    public TypedProvider<Set<ListenerBinding<RequestListener>>> renderSignalSet;
    public TypedProvider<RequestHub> requestProvider;
    public TypedProvider<ListenerBinding<EventHubListener>> flagSignal;
    public TypedProvider<ListenerBinding<EventHubListener>> flagSignalB;
    public TypedProvider<ListenerBinding<EventHubListener>> flagSignalC;
    public TypedProvider<Set<ListenerBinding<EventHubListener>>> flagSignalSet;
    public TypedProvider<EventHub> eventProvider;
    public TypedProvider<Clock> clockProvider;
    public TypedProvider<ListenerBinding<ScheduleListener>> clockSignal;
    public TypedProvider<Set<ListenerBinding<ScheduleListener>>> clockSignalSet;
    public TypedProvider<ScheduleHub> scheduleProvider;
    public TypedProvider<ListenerBinding<NativeListener>> cacheSignal;
    public TypedProvider<ListenerBinding<NativeListener>> cacheSignalB;
    public TypedProvider<Storage> storageProvider;
    public TypedProvider<ListenerBinding<NativeListener>> storageSignal;
    public TypedProvider<ListenerBinding<NativeListener>> storageSignalB;
    public TypedProvider<Set<ListenerBinding<NativeListener>>> storageSignalSet;
    public TypedProvider<NativeHub> nativeProvider;
    public TypedProvider<AdRequest> adRequestProvider;
    public TypedProvider<ListenerBinding<TransportListener>> viewSignal;
    public TypedProvider<ListenerBinding<TransportListener>> viewSignalB;
    public TypedProvider<Set<ListenerBinding<TransportListener>>> viewSignalSet;
    public TypedProvider<ListenerBinding<TransportListener>> viewSignalC;
    public TypedProvider<Set<ListenerBinding<TransportListener>>> viewSignalSetB;
    public TypedProvider<TransportHub> transportProvider;
    public TypedProvider<Set<ListenerBinding<TrackerEvents.Callback>>> listenerSet;
    public TypedProvider<TrackerHub> trackerProvider;
    public TypedProvider<ListenerBinding<SignalSourceListener>> gateSignal;
    public TypedProvider<Set<ListenerBinding<SignalSourceListener>>> gateSignalSet;
    public TypedProvider<Set<ListenerBinding<SignalSourceListener>>> gateSignalSetB;
    public TypedProvider<SignalSourceHub> signalSource;
    public TypedProvider<ListenerBinding<LoaderListener>> loaderSignal;
    public TypedProvider<ListenerBinding<LoaderListener>> loaderSignalB;
    public TypedProvider<Set<ListenerBinding<LoaderListener>>> loaderSignalSet;
    public TypedProvider<Set<ListenerBinding<LoaderListener>>> loaderSignalSetB;
    public TypedProvider<LoaderHub> loaderProvider;
    public TypedProvider<ListenerBinding<SignalsBuilderListener>> bannerSignal;
    public TypedProvider<Set<ListenerBinding<SignalsBuilderListener>>> bannerSignalSet;
    public TypedProvider<SignalsBuilder> signalsBuilder;
    public TypedProvider<BannerSignals> bannerProvider;
    public TypedProvider<Set<ListenerBinding<BannerListener>>> bannerSignalSetB;
    public TypedProvider<Set<ListenerBinding<BannerListener>>> bannerSignalSetC;
    public TypedProvider<BannerSource> bannerSource;
    public TypedProvider<AdCache> cacheProvider;
    public TypedProvider<Store> storeProvider;
    public TypedProvider<ListenerBinding<ConfigListener>> storeSignal;
    public TypedProvider<Set<ListenerBinding<ConfigListener>>> storeSignalSet;
    public TypedProvider<ConfigHub> configProvider;
    public TypedProvider<Set<ListenerBinding<ConfigSourceListener>>> configSignalSet;
    public TypedProvider<Set<ListenerBinding<ConfigSourceListener>>> configSignalSetB;
    public TypedProvider<ConfigSource> configSource;
    public TypedProvider<DeviceInfo> deviceProvider;
    public TypedProvider<NetworkInfo> networkProvider;
    public TypedProvider<ListenerBinding<PubListener>> pubSignal;
    public TypedProvider<Set<ListenerBinding<PubListener>>> pubSignalSet;
    public TypedProvider<PubSource> pubSource;
    public TypedProvider<Session> sessionProvider;
    public TypedProvider<JsonProcessor> jsonProvider;
    
    /**
     * Factories receive the field values as they stand when each line runs, so moving a line above
     * the assignment of a field it reads would pass null. Most hubs close a block that makes
     * listener bindings, merges them into a set, and then wraps the hub around that set.
     */
    public AdComponent(final AdRequestComponent component, final ContextModule contextModule, final RequestModule requestModule) {
        super();
        this.component = component;
        this.contextModule = contextModule;
        this.requestModule = requestModule;
        this.signalModule = new SignalModule();
        this.eventModule = new EventModule();
        this.requestInfoProvider = RequestInfoFactory.create(contextModule);
        // contextSignals is assigned inside this argument list so that signalSetA can wrap a
        // listener around it. The same provider and contextHelper are reused later for
        // cacheSignal.
        this.signalSetA = SingletonProvider.wrap(ContextSignalsListenerFactory.create(this.contextHelper, this.contextSignals = SingletonProvider.wrap(ContextSignalsFactory.create(AdRequestComponent.context(component), this.requestInfoProvider, AdsComponent.signalHandler(component.adsComponent)))));
        this.clickProvider = SingletonProvider.wrap(ClickHandlerFactory.create(AdsComponent.clickSource(component.adsComponent)));
        this.jsonSource = SingletonProvider.wrap(JsonSourceFactory.create(this.requestInfoProvider));
        // Settings combine request info, client info from the ads component and the JSON source,
        // so jsonSource has to be created first.
        this.settingsSource = SingletonProvider.wrap(SettingsFactory.create(this.requestInfoProvider, AdsComponent.clientInfo(component.adsComponent), this.jsonSource, SettingsOptionsFactory.create()));
        this.sessionFactory = SingletonProvider.wrap(SessionCreatorFactory.create(AdRequestComponent.applicationContext(component), this.settingsSource));
        // cacheAdapter and scheduleSource both take clickProvider. scheduleSource also needs
        // sessionFactory and cacheAdapter, which fixes the order of these three lines.
        this.cacheAdapter = SingletonProvider.wrap(CacheAdapterFactory.create(this.settingsSource, this.clickProvider, (TypedProvider) BackgroundExecutorFactory.create()));
        this.scheduleSource = SingletonProvider.wrap(ScheduleSourceFactory.create(this.clickProvider, this.sessionFactory, AdsComponent.executor(component.adsComponent), this.cacheAdapter, AdsComponent.scheduler(component.adsComponent)));
        // scheduleSource is turned into listener collections for four hubs: signals here, then
        // flag, transport and config-source listeners further down. Each uses a main-executor
        // provider and jsonSource.
        this.signalSetB = SingletonProvider.wrap(ScheduleSignalsListenersFactory.create(this.scheduleSource, (TypedProvider) MainExecutorFactory.create(), this.jsonSource));
        // The client, the request builder and its listener form a chain that is not wrapped by
        // SingletonProvider.wrap.
        this.clientProvider = ClientFactory.create(requestModule);
        this.requestBuilder = RequestBuilderFactory.create(this.clientProvider);
        this.requestSignal = RequestBuilderListenerFactory.create(this.signalCollector, this.requestBuilder);
        // The counts match the adds below: two addProvider calls and three addCollectionProvider
        // calls (host, shared and signalSetB). Any added or removed add call needs these numbers
        // changed with it.
        final SetProviderBuilder requestSignalSetBuilder = SetProvider.builder(2, 3);
        requestSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostSignalsListeners(component));
        requestSignalSetBuilder.addCollectionProvider(AdRequestComponent.sharedSignalsListeners(component));
        requestSignalSetBuilder.addProvider(this.signalSetA);
        requestSignalSetBuilder.addCollectionProvider(this.signalSetB);
        requestSignalSetBuilder.addProvider(this.requestSignal);
        this.requestSignalSet = requestSignalSetBuilder.build();
        // The signals hub listens to the merged set above. bannerProvider, sessionProvider and
        // getSignalsClient all read it later.
        this.signalsProvider = SingletonProvider.wrap(SignalsHubFactory.create(this.requestSignalSet));
        // adapterProvider backs six listener bindings, each paired with the ads component's
        // executor rather than the main executor. getSignalsClient also resolves it.
        this.adapterProvider = SingletonProvider.wrap(AdAdapterFactory.create());
        this.eventSignal = SingletonProvider.wrap(AdapterRequestListenerFactory.create(this.adapterProvider, AdsComponent.executor(component.adsComponent)));
        this.tokenProvider = TokenFactory.create(contextModule);
        this.localeProvider = LocaleInfoFactory.create(contextModule);
        this.transportSource = SingletonProvider.wrap(TransportFactory.create(AdsComponent.locale(component.adsComponent), AdsComponent.buildInfo(component.adsComponent), this.requestInfoProvider, this.localeProvider));
        this.adView = AdViewFactory.create(requestModule);
        // The ad instance takes the application context, the main executor, handler, token,
        // request info, ad config, transport, ad view, settings, ad options and format. Five
        // listener bindings built around it follow, each given a fresh
        // MainExecutorFactory.create() provider.
        this.adProvider = SingletonProvider.wrap(AdInstanceFactory.create(AdRequestComponent.applicationContext(component), (TypedProvider) MainExecutorFactory.create(), AdsComponent.handler(component.adsComponent), this.tokenProvider, this.requestInfoProvider, AdRequestComponent.adConfig(component), this.transportSource, this.adView, AdsComponent.settings(component.adsComponent), AdRequestComponent.adOptions(component), AdsComponent.adFormat(component.adsComponent)));
        this.adSignal = AdInstanceRequestListenerFactory.create(this.adProvider, (TypedProvider) MainExecutorFactory.create());
        // eventBuilder backs four main-executor bindings: flag, event, source and signals-builder
        // listeners.
        this.eventBuilder = SingletonProvider.wrap(EventBuilderFactory.create(AdRequestComponent.applicationContext(component), AdsComponent.eventSource(component.adsComponent), AdsComponent.eventExecutor(component.adsComponent), this.tokenProvider, this.requestInfoProvider, AdsComponent.locale(component.adsComponent)));
        this.eventSignalA = SingletonProvider.wrap(EventBuilderFlagListenerFactory.create(this.eventBuilder, (TypedProvider) MainExecutorFactory.create()));
        this.eventSignalB = SingletonProvider.wrap(AdapterFlagListenerFactory.create(this.adapterProvider, AdsComponent.executor(component.adsComponent)));
        this.sessionSignal = SingletonProvider.wrap(AdapterSessionListenerFactory.create(this.adapterProvider, AdsComponent.executor(component.adsComponent)));
        // One host collection plus the adapter's session listener. The set feeds sessionBuilder,
        // which in turn backs eventSignalC.
        final SetProviderBuilder sessionSignalSetBuilder = SetProvider.builder(1, 1);
        sessionSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostSessionListeners(component));
        sessionSignalSetBuilder.addProvider(this.sessionSignal);
        this.sessionSignalSet = sessionSignalSetBuilder.build();
        this.sessionBuilder = SingletonProvider.wrap(SessionBuilderFactory.create(this.sessionSignalSet, this.requestInfoProvider));
        this.eventSignalC = SessionBuilderFlagListenerFactory.create(this.sessionBuilder, (TypedProvider) MainExecutorFactory.create());
        this.eventSignalD = AdInstanceFlagListenerFactory.create(this.adProvider, (TypedProvider) MainExecutorFactory.create());
        this.eventSignalSet = SingletonProvider.wrap(ScheduleFlagListenersFactory.create(this.scheduleSource, (TypedProvider) MainExecutorFactory.create(), this.jsonSource));
        // Six single providers (host, shared and four local) and three collections match
        // builder(6, 3). The set feeds flagProvider, which signalBuilder, jsonProvider and the
        // composite getters all depend on.
        final SetProviderBuilder eventSignalSetBuilderB = SetProvider.builder(6, 3);
        eventSignalSetBuilderB.addProvider(AdRequestComponent.hostFlagListener(component));
        eventSignalSetBuilderB.addProvider(AdRequestComponent.sharedFlagListener(component));
        eventSignalSetBuilderB.addCollectionProvider(AdRequestComponent.hostFlagListeners(component));
        eventSignalSetBuilderB.addCollectionProvider(AdRequestComponent.sharedFlagListeners(component));
        eventSignalSetBuilderB.addProvider(this.eventSignalA);
        eventSignalSetBuilderB.addProvider(this.eventSignalB);
        eventSignalSetBuilderB.addProvider(this.eventSignalC);
        eventSignalSetBuilderB.addProvider(this.eventSignalD);
        eventSignalSetBuilderB.addCollectionProvider(this.eventSignalSet);
        this.eventSignalSetB = eventSignalSetBuilderB.build();
        this.flagProvider = SingletonProvider.wrap(FlagHubFactory.create(this.eventSignalSetB));
        // signalBuilder takes flagProvider, so it can only be built after the flag hub. It then
        // supplies the request, source and loader listener sets and a service in getSignalsClient.
        this.signalBuilder = SingletonProvider.wrap(SignalBuilderFactory.create(this.flagProvider, this.requestInfoProvider, AdsComponent.handler(component.adsComponent), (TypedProvider) MainExecutorFactory.create()));
        this.adSignalSet = SignalBuilderRequestListenersFactory.create(requestModule, this.signalBuilder);
        // displayProvider and viewProvider come from requestModule and must exist before
        // rendererProvider. The renderer also takes the render signals and a new
        // RenderOptionsFactory.create() value.
        this.displayProvider = DisplayInfoFactory.create(requestModule, AdRequestComponent.applicationContext(component), AdRequestComponent.displayOptions(component));
        this.viewProvider = ContainerViewFactory.create(requestModule);
        this.rendererProvider = SingletonProvider.wrap(RendererFactory.create(this.displayProvider, AdRequestComponent.applicationContext(component), AdsComponent.renderSignals(component.adsComponent), this.viewProvider, RenderOptionsFactory.create()));
        this.renderSignal = RendererRequestListenerFactory.create(requestModule, this.rendererProvider, (TypedProvider) MainExecutorFactory.create());
        // Five single providers (host and shared request listeners plus the adapter, ad instance
        // and renderer bindings) and three collections (host, shared and signal-builder) match
        // builder(5, 3).
        final SetProviderBuilder renderSignalSetBuilder = SetProvider.builder(5, 3);
        renderSignalSetBuilder.addProvider(AdRequestComponent.hostRequestListener(component));
        renderSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostRequestListeners(component));
        renderSignalSetBuilder.addCollectionProvider(AdRequestComponent.sharedRequestListeners(component));
        renderSignalSetBuilder.addProvider(AdRequestComponent.sharedRequestListener(component));
        renderSignalSetBuilder.addProvider(this.eventSignal);
        renderSignalSetBuilder.addProvider(this.adSignal);
        renderSignalSetBuilder.addCollectionProvider(this.adSignalSet);
        renderSignalSetBuilder.addProvider(this.renderSignal);
        this.renderSignalSet = renderSignalSetBuilder.build();
        // requestProvider feeds adRequestProvider, storeProvider, sessionProvider, jsonProvider
        // and the composite getters, so it is built before all of them.
        this.requestProvider = SingletonProvider.wrap(RequestHubFactory.create(this.renderSignalSet));
        this.flagSignal = SingletonProvider.wrap(EventBuilderEventListenerFactory.create(this.eventBuilder, (TypedProvider) MainExecutorFactory.create()));
        this.flagSignalB = SingletonProvider.wrap(AdapterEventListenerFactory.create(this.adapterProvider, AdsComponent.executor(component.adsComponent)));
        this.flagSignalC = AdInstanceEventListenerFactory.create(this.adProvider, (TypedProvider) MainExecutorFactory.create());
        // Five single providers (host, shared, event builder, adapter and ad instance) and two
        // parent collections. The set feeds eventProvider, which sessionProvider and jsonProvider
        // later take.
        final SetProviderBuilder flagSignalSetBuilder = SetProvider.builder(5, 2);
        flagSignalSetBuilder.addProvider(AdRequestComponent.hostEventListener(component));
        flagSignalSetBuilder.addProvider(AdRequestComponent.sharedEventListener(component));
        flagSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostEventListeners(component));
        flagSignalSetBuilder.addCollectionProvider(AdRequestComponent.sharedEventListeners(component));
        flagSignalSetBuilder.addProvider(this.flagSignal);
        flagSignalSetBuilder.addProvider(this.flagSignalB);
        flagSignalSetBuilder.addProvider(this.flagSignalC);
        this.flagSignalSet = flagSignalSetBuilder.build();
        this.eventProvider = SingletonProvider.wrap(EventHubFactory.create(this.flagSignalSet));
        this.clockProvider = SingletonProvider.wrap(ClockFactory.create(this.requestInfoProvider, AdsComponent.buildInfo(component.adsComponent)));
        this.clockSignal = ClockScheduleListenerFactory.create(this.clockProvider, (TypedProvider) MainExecutorFactory.create());
        // Host schedule listeners plus the clock binding. The resulting scheduleProvider is read
        // only by getScheduleProvider.
        final SetProviderBuilder clockSignalSetBuilder = SetProvider.builder(1, 1);
        clockSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostScheduleListeners(component));
        clockSignalSetBuilder.addProvider(this.clockSignal);
        this.clockSignalSet = clockSignalSetBuilder.build();
        this.scheduleProvider = SingletonProvider.wrap(ScheduleHubFactory.create(this.clockSignalSet));
        // Reuses contextHelper and contextSignals from the signals block, so both must keep their
        // earlier assignments.
        this.cacheSignal = SingletonProvider.wrap(ContextSignalsNativeListenerFactory.create(this.contextHelper, this.contextSignals));
        this.cacheSignalB = AdInstanceNativeListenerFactory.createListener(this.adProvider, (TypedProvider) MainExecutorFactory.create());
        // storageProvider backs the native listener storageSignal and, further down, the transport
        // listener viewSignalC.
        this.storageProvider = SingletonProvider.wrap(StorageFactory.create(AdRequestComponent.applicationContext(component), this.clientProvider, this.requestInfoProvider, AdsComponent.clientInfo(component.adsComponent), RenderOptionsFactory.create()));
        this.storageSignal = StorageNativeListenerFactory.create(requestModule, this.storageProvider);
        this.storageSignalB = ContextNativeListenerFactory.create(requestModule, AdRequestComponent.context(component), AdsComponent.clientInfo(component.adsComponent), this.requestInfoProvider, AdRequestComponent.displayOptions(component));
        // The largest set: four single providers from the parent (host, shared, custom and
        // default), four local ones and three parent collections, matching builder(8, 3). It feeds
        // nativeProvider.
        final SetProviderBuilder cacheSignalSetBuilder = SetProvider.builder(8, 3);
        cacheSignalSetBuilder.addProvider(AdRequestComponent.hostNativeListener(component));
        cacheSignalSetBuilder.addProvider(AdRequestComponent.sharedNativeListener(component));
        cacheSignalSetBuilder.addProvider(AdRequestComponent.customNativeListener(component));
        cacheSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostNativeListeners(component));
        cacheSignalSetBuilder.addCollectionProvider(AdRequestComponent.sharedNativeListeners(component));
        cacheSignalSetBuilder.addCollectionProvider(AdRequestComponent.customNativeListeners(component));
        cacheSignalSetBuilder.addProvider(AdRequestComponent.defaultNativeListener(component));
        cacheSignalSetBuilder.addProvider(this.cacheSignal);
        cacheSignalSetBuilder.addProvider(this.cacheSignalB);
        cacheSignalSetBuilder.addProvider(this.storageSignal);
        cacheSignalSetBuilder.addProvider(this.storageSignalB);
        this.storageSignalSet = cacheSignalSetBuilder.build();
        this.nativeProvider = SingletonProvider.wrap(NativeHubFactory.create(this.storageSignalSet));
        // adRequestProvider is built on the request hub, so the transport binding made from it on
        // the next line needs requestProvider to be complete.
        this.adRequestProvider = SingletonProvider.wrap(AdRequestFactory.create(this.requestProvider));
        this.viewSignal = AdRequestTransportListenerFactory.create(this.contextHelper, this.adRequestProvider);
        this.viewSignalB = SingletonProvider.wrap(AdapterTransportListenerFactory.create(this.adapterProvider, AdsComponent.executor(component.adsComponent)));
        this.viewSignalSet = SingletonProvider.wrap(ScheduleTransportListenersFactory.create(this.scheduleSource, (TypedProvider) MainExecutorFactory.create(), this.jsonSource));
        this.viewSignalC = StorageTransportListenerFactory.create(requestModule, this.storageProvider);
        // Three single providers (the request, adapter and storage bindings) and two collections
        // (host listeners and the schedule-based set) match builder(3, 2).
        final SetProviderBuilder viewSignalSetBuilder = SetProvider.builder(3, 2);
        viewSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostTransportListeners(component));
        viewSignalSetBuilder.addProvider(this.viewSignal);
        viewSignalSetBuilder.addProvider(this.viewSignalB);
        viewSignalSetBuilder.addCollectionProvider(this.viewSignalSet);
        viewSignalSetBuilder.addProvider(this.viewSignalC);
        this.viewSignalSetB = viewSignalSetBuilder.build();
        // transportProvider is read by cacheProvider, sessionProvider, jsonProvider and several
        // getters, so it has to precede them.
        this.transportProvider = SingletonProvider.wrap(TransportHubFactory.create(this.viewSignalSetB));
        // No single providers and only the host tracker collection, as builder(0, 1) states.
        final SetProviderBuilder listenerSetBuilder = SetProvider.builder(0, 1);
        listenerSetBuilder.addCollectionProvider(AdRequestComponent.hostTrackerListeners(component));
        this.listenerSet = listenerSetBuilder.build();
        this.trackerProvider = SingletonProvider.wrap(TrackerHubFactory.create(this.listenerSet));
        this.gateSignal = SingletonProvider.wrap(EventBuilderSourceListenerFactory.create(this.eventBuilder, (TypedProvider) MainExecutorFactory.create()));
        this.gateSignalSet = SignalBuilderSourceListenersFactory.create(requestModule, this.signalBuilder);
        // The event builder's source binding plus the signal-builder collection. The set feeds
        // signalSource.
        final SetProviderBuilder gateSignalSetBuilder = SetProvider.builder(1, 1);
        gateSignalSetBuilder.addProvider(this.gateSignal);
        gateSignalSetBuilder.addCollectionProvider(this.gateSignalSet);
        this.gateSignalSetB = gateSignalSetBuilder.build();
        this.signalSource = SingletonProvider.wrap(SignalSourceHubFactory.create(this.gateSignalSetB));
        this.loaderSignal = SingletonProvider.wrap(AdapterLoaderListenerFactory.create(this.adapterProvider, AdsComponent.executor(component.adsComponent)));
        this.loaderSignalB = AdInstanceLoaderListenerFactory.create(this.adProvider, (TypedProvider) MainExecutorFactory.create());
        this.loaderSignalSet = SignalBuilderLoaderListenersFactory.create(requestModule, this.signalBuilder);
        // The host loader collection, the adapter and ad instance bindings, and the signal-builder
        // collection, matching builder(2, 2).
        final SetProviderBuilder loaderSignalSetBuilderB = SetProvider.builder(2, 2);
        loaderSignalSetBuilderB.addCollectionProvider(AdRequestComponent.hostLoaderListeners(component));
        loaderSignalSetBuilderB.addProvider(this.loaderSignal);
        loaderSignalSetBuilderB.addProvider(this.loaderSignalB);
        loaderSignalSetBuilderB.addCollectionProvider(this.loaderSignalSet);
        this.loaderSignalSetB = loaderSignalSetBuilderB.build();
        // Unlike the other hubs, loaderProvider is not wrapped by SingletonProvider.wrap. Its only
        // reader is signalsBuilder.
        this.loaderProvider = LoaderHubFactory.create(this.loaderSignalSetB);
        this.bannerSignal = SingletonProvider.wrap(EventBuilderSignalsListenerFactory.create(this.eventBuilder, (TypedProvider) MainExecutorFactory.create()));
        final SetProviderBuilder bannerSignalSetBuilder = SetProvider.builder(1, 0);
        bannerSignalSetBuilder.addProvider(this.bannerSignal);
        this.bannerSignalSet = bannerSignalSetBuilder.build();
        // bannerSignalSet is cast to SetProvider here, and storeSignalSet is cast the same way for
        // ConfigHubFactory. signalsBuilder needs loaderProvider to exist first.
        this.signalsBuilder = SingletonProvider.wrap(SignalsBuilderFactory.create(this.loaderProvider, (SetProvider) this.bannerSignalSet, (TypedProvider) MainExecutorFactory.create()));
        // The banner chain starts from the signals hub. Its listeners form a one-collection set,
        // and bannerSource, built on that set, is paired with transportProvider in cacheProvider.
        this.bannerProvider = SingletonProvider.wrap(BannerSignalsFactory.create(this.signalsProvider));
        this.bannerSignalSetB = BannerListenersFactory.create(this.bannerProvider);
        final SetProviderBuilder bannerSignalSetBuilderB = SetProvider.builder(0, 1);
        bannerSignalSetBuilderB.addCollectionProvider(this.bannerSignalSetB);
        this.bannerSignalSetC = bannerSignalSetBuilderB.build();
        this.bannerSource = SingletonProvider.wrap(BannerSourceFactory.create(this.bannerSignalSetC));
        this.cacheProvider = SingletonProvider.wrap(AdCacheFactory.create(this.transportProvider, this.bannerSource));
        // The store is built on the request hub and request info. Its listener forms a set with
        // one provider and no collections, and that set feeds configProvider.
        this.storeProvider = SingletonProvider.wrap(new StoreFactory(this.requestProvider, this.requestInfoProvider));
        this.storeSignal = new StoreConfigListenerFactory(requestModule, this.storeProvider);
        final SetProviderBuilder storeSignalSetBuilder = SetProvider.builder(1, 0);
        storeSignalSetBuilder.addProvider(this.storeSignal);
        this.storeSignalSet = storeSignalSetBuilder.build();
        this.configProvider = SingletonProvider.wrap(new ConfigHubFactory((SetProvider) this.storeSignalSet));
        this.configSignalSet = SingletonProvider.wrap(ScheduleConfigSourceListenersFactory.create(this.scheduleSource, (TypedProvider) MainExecutorFactory.create(), this.jsonSource));
        // Host config-source listeners plus the schedule-based collection. The set is passed to
        // configSource together with the context and request info.
        final SetProviderBuilder configSignalSetBuilderB = SetProvider.builder(0, 2);
        configSignalSetBuilderB.addCollectionProvider(AdRequestComponent.hostConfigSourceListeners(component));
        configSignalSetBuilderB.addCollectionProvider(this.configSignalSet);
        this.configSignalSetB = configSignalSetBuilderB.build();
        this.configSource = SingletonProvider.wrap(ConfigSourceFactory.create(AdRequestComponent.context(component), this.configSignalSetB, this.requestInfoProvider));
        // deviceProvider must precede networkProvider, which takes it as an input.
        this.deviceProvider = SingletonProvider.wrap(DeviceInfoFactory.create(this.eventModule, AdRequestComponent.context(component), AdsComponent.clientInfo(component.adsComponent), this.requestInfoProvider, AdsComponent.deviceSettings(component.adsComponent)));
        this.networkProvider = SingletonProvider.wrap(NetworkInfoFactory.create(this.signalModule, AdRequestComponent.context(component), this.deviceProvider));
        // Not wrapped, and runs on the ads component's executor. Together with the host pub
        // collection it feeds pubSource.
        this.pubSignal = PubListenerFactory.create(requestModule, AdsComponent.executor(component.adsComponent));
        final SetProviderBuilder pubSignalSetBuilder = SetProvider.builder(1, 1);
        pubSignalSetBuilder.addCollectionProvider(AdRequestComponent.hostPubListeners(component));
        pubSignalSetBuilder.addProvider(this.pubSignal);
        this.pubSignalSet = pubSignalSetBuilder.build();
        this.pubSource = SingletonProvider.wrap(PubSourceFactory.create(this.pubSignalSet));
        // sessionProvider gathers sixteen inputs, among them the event, request and transport
        // hubs, the config and schedule sources, network and device info, the signals hub and the
        // pub source. Every local one must already be assigned at this point.
        this.sessionProvider = SingletonProvider.wrap(SessionFactory.create(this.eventProvider, this.requestProvider, AdRequestComponent.dispatcher(component), this.transportProvider, AdRequestComponent.coordinator(component), AdsComponent.executor(component.adsComponent), this.configSource, this.scheduleSource, this.networkProvider, this.signalsProvider, this.deviceProvider, AdsComponent.settings(component.adsComponent), this.pubSource, AdsComponent.locale(component.adsComponent), AdsComponent.buildInfo(component.adsComponent), AdsComponent.eventExecutor(component.adsComponent)));
        // Takes ten providers: the same values getRenderingProvider resolves, in the same order.
        this.jsonProvider = SingletonProvider.wrap(new JsonProcessorFactory(this.eventProvider, this.flagProvider, this.requestProvider, this.nativeProvider, this.signalsBuilder, AdRequestComponent.coordinator(component), this.trackerProvider, this.transportProvider, this.configProvider, this.signalSource));
    }
    
    /**
     * Each simple getter returns the matching provider's get() result.
     */
    @Override
    public final SignalsHub getSignalsProvider() {
        return this.signalsProvider.get();
    }
    
    @Override
    public final RequestHub getRequestProvider() {
        return this.requestProvider.get();
    }
    
    @Override
    public final EventHub getEventProvider() {
        return this.eventProvider.get();
    }
    
    @Override
    public final FlagHub getFlagProvider() {
        return this.flagProvider.get();
    }
    
    @Override
    public final ScheduleHub getScheduleProvider() {
        return this.scheduleProvider.get();
    }
    
    /**
     * Builds a new SignalsRequestBuilder on every call from nine resolved values; the coordinator
     * is fetched through the parent and cast. getSignalsAdapterProvider passes the same nine
     * values in the same order.
     */
    @Override
    public final SignalsRequestBuilder getSignalsRequestBuilder() {
        return new SignalsRequestBuilder(this.eventProvider.get(), this.flagProvider.get(), this.requestProvider.get(), this.nativeProvider.get(), (Coordinator) AdRequestComponent.coordinator(this.component).get(), this.transportProvider.get(), this.trackerProvider.get(), this.signalSource.get(), this.signalsBuilder.get());
    }
    
    @Override
    public final SignalsAdapter getSignalsAdapterProvider() {
        return new SignalsAdapter(this.eventProvider.get(), this.flagProvider.get(), this.requestProvider.get(), this.nativeProvider.get(), (Coordinator) AdRequestComponent.coordinator(this.component).get(), this.transportProvider.get(), this.trackerProvider.get(), this.signalSource.get(), this.signalsBuilder.get());
    }
    
    @Override
    public final Session getSessionProvider() {
        return this.sessionProvider.get();
    }
    
    @Override
    public final AdCache getCacheProvider() {
        return this.cacheProvider.get();
    }
    
    @Override
    public final TransportHub getTransportProvider() {
        return this.transportProvider.get();
    }
    
    /**
     * Builds a new signals client on every call from three groups of inputs. The first is a
     * SignalsConfig made of token, request info, the signals and native hubs, the parent's time
     * source, a SignalsRequest and the adapter. The second is the context, client and request
     * options. The third is a two-entry service list from the signal builder and the renderer.
     */
    @Override
    public final SignalsClient getSignalsClient() {
        // Token and request info are read from contextModule directly, not through tokenProvider
        // or requestInfoProvider. RequestInfoFactory.provide is called three times in this method.
        final Token token = TokenFactory.provide(this.contextModule);
        final RequestInfo requestInfo = RequestInfoFactory.provide(this.contextModule);
        final SignalsHub signalsHub = this.signalsProvider.get();
        final NativeHub nativeHub = this.nativeProvider.get();
        final TimeSource timeSource = AdRequestComponent.timeModule(this.component).timeSource();
        final RequestInfo signalsRequestInfo = RequestInfoFactory.provide(this.contextModule);
        final String requestKey = RequestKeyFactory.provide(this.contextModule);
        // The SignalsRequest combines request info, a request key from contextModule and the
        // parent's signal entry cache.
        final SignalEntryCache signalEntryCache = (SignalEntryCache) AdRequestComponent.signalEntryCache(this.component).get();
        final SignalsRequest signalsRequest = new SignalsRequest(signalsRequestInfo, requestKey, signalEntryCache);
        final AdAdapter adAdapter = this.adapterProvider.get();
        final SignalsConfig signalsConfig = new SignalsConfig(token, requestInfo, signalsHub, nativeHub, timeSource, signalsRequest, adAdapter);
        final Context context = (Context) AdRequestComponent.context(this.component).get();
        final Client client = this.requestModule.client();
        final RequestOptions requestOptions = RequestOptionsFactory.provide(this.requestModule);
        // Sized for the two services added next.
        final ServiceListBuilder servicesBuilder = ServiceList.builder(2);
        servicesBuilder.add(SignalBuilderServiceFactory.provide(this.requestModule, this.signalBuilder.get()));
        servicesBuilder.addElement(RendererServiceFactory.provide(this.requestModule, this.rendererProvider.get()));
        final ServiceList services = servicesBuilder.build();
        // The final arguments are the parent's dispatcher, the ad request, request info once more,
        // and the ads component's background executor cast to the androidx.work TaskExecutor type.
        return SignalsClientFactory.create(signalsConfig, context, client, requestOptions, new ServiceRegistry(services), this.signalsBuilder.get(), (Dispatcher) AdRequestComponent.dispatcher(this.component).get(), this.adRequestProvider.get(), RequestInfoFactory.provide(this.contextModule), (TaskExecutor) AdsComponent.backgroundExecutor(this.component.adsComponent).get());
    }
    
    @Override
    public final ConfigHub getConfigProvider() {
        return this.configProvider.get();
    }
    
    @Override
    public final JsonProcessor getJsonProvider() {
        return this.jsonProvider.get();
    }
    
    /**
     * Builds a new RenderingRequest on every call, from the same ten values that jsonProvider
     * receives, in the same order.
     */
    @Override
    public final RenderingRequest getRenderingProvider() {
        return new RenderingRequest(this.eventProvider.get(), this.flagProvider.get(), this.requestProvider.get(), this.nativeProvider.get(), this.signalsBuilder.get(), (Coordinator) AdRequestComponent.coordinator(this.component).get(), this.trackerProvider.get(), this.transportProvider.get(), this.configProvider.get(), this.signalSource.get());
    }
    
    /**
     * The marker argument is ignored; this constructor only delegates to the three-argument one.
     */
    public AdComponent(final AdRequestComponent component, final ContextModule contextModule, final RequestModule requestModule, final ConstructorMarker marker) {
        this(component, contextModule, requestModule);
    }
}
