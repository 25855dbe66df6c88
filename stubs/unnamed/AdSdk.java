/*
 * Stand-ins for the ad SDK and its provider framework that AdComponent, ViewPresenterFactory,
 * DelegatingProvider, ITrackerService and SignalEntryCache name; they can't be had under these
 * names, and no ad work is rebuilt. Each type has only what those files use: the factories make
 * empty providers, and the modules and accessors hand out nothing.
 */
package unnamed;

import org.json.JSONObject;

interface Provider {
    Object get();
}

interface TypedProvider<T> {
    T get();
}

interface DataSource {
    String getValue();
}

interface ListenerBinding<T> {}

interface TrackerEvents {
    interface Callback {
    }
}

/** An empty provider, and the static factory methods that every *Factory below inherits. */
class Stub implements TypedProvider {
    Stub(Object... dependencies) {
    }

    /**
     * Every Stub, and every factory class below that extends it, answers get with null, where a
     * provider in the ad SDK's framework hands out the object it was built to make.
     */
    public Object get() {
        return null;
    }

    static TypedProvider create(Object... dependencies) {
        return new Stub();
    }

    static TypedProvider createListener(Object... dependencies) {
        return new Stub();
    }

    /**
     * provide ignores its dependencies and always returns null, so a caller gets no object from
     * it.
     */
    static <T> T provide(Object... dependencies) {
        return null;
    }
}

/** Asks its provider once and keeps the answer. */
class SingletonProvider<T> implements TypedProvider<T> {
    final TypedProvider<T> delegate;
    T value;
    boolean done;

    SingletonProvider(TypedProvider<T> delegate) {
        this.delegate = delegate;
    }

    static TypedProvider wrap(TypedProvider provider) {
        return new SingletonProvider(provider);
    }

    public synchronized T get() {
        if (!done) {
            value = delegate == null ? null : delegate.get();
            done = true;
        }
        return value;
    }
}

class SetProvider extends Stub {
    static SetProviderBuilder builder(int providers, int collectionProviders) {
        return new SetProviderBuilder();
    }
}

class SetProviderBuilder {
    /**
     * addProvider and addCollectionProvider drop what they are given, and the builder's counts are
     * ignored, so the built SetProvider answers get with null rather than a set of the providers'
     * values.
     */
    void addProvider(Object provider) {
    }

    void addCollectionProvider(Object provider) {
    }

    SetProvider build() {
        return new SetProvider();
    }
}

class ServiceListBuilder {
    /**
     * add and addElement drop the service, so build returns the same empty ServiceList whatever
     * was added.
     */
    void add(Object service) {
    }

    void addElement(Object service) {
    }

    ServiceList build() {
        return new ServiceList();
    }
}

class RequestInfo {
    final String requestId;
    final String sourceName;
    final JSONObject extras;

    RequestInfo(String requestId, String sourceName, JSONObject extras) {
        this.requestId = requestId;
        this.sourceName = sourceName;
        this.extras = extras;
    }
}

class ContextModule {}

class RequestModule {
    /**
     * The module accessors in this stub (client here, timeSource below) return null instead of a
     * working object.
     */
    Client client() {
        return null;
    }
}

class TimeModule {
    TimeSource timeSource() {
        return null;
    }
}

class AdsComponent {
    static TypedProvider adFormat(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider backgroundExecutor(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider buildInfo(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider clickSource(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider clientInfo(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider deviceSettings(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider eventExecutor(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider eventSource(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider executor(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider handler(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider locale(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider renderSignals(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider scheduler(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider settings(AdsComponent component) {
        return new Stub();
    }

    static TypedProvider signalHandler(AdsComponent component) {
        return new Stub();
    }
}

class AdRequestComponent {
    AdsComponent adsComponent;

    static TimeModule timeModule(AdRequestComponent component) {
        return new TimeModule();
    }

    static TypedProvider adConfig(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider adOptions(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider applicationContext(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider context(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider coordinator(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider customNativeListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider customNativeListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider defaultNativeListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider dispatcher(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider displayOptions(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostConfigSourceListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostEventListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostEventListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostFlagListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostFlagListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostLoaderListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostNativeListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostNativeListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostPubListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostRequestListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostRequestListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostScheduleListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostSessionListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostSignalsListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostTrackerListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider hostTransportListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedEventListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedEventListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedFlagListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedFlagListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedNativeListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedNativeListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedRequestListener(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedRequestListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider sharedSignalsListeners(AdRequestComponent component) {
        return new Stub();
    }

    static TypedProvider signalEntryCache(AdRequestComponent component) {
        return new Stub();
    }
}

abstract class BaseAdComponent {
    abstract SignalsHub getSignalsProvider();
    abstract RequestHub getRequestProvider();
    abstract EventHub getEventProvider();
    abstract FlagHub getFlagProvider();
    abstract ScheduleHub getScheduleProvider();
    abstract SignalsRequestBuilder getSignalsRequestBuilder();
    abstract SignalsAdapter getSignalsAdapterProvider();
    abstract Session getSessionProvider();
    abstract AdCache getCacheProvider();
    abstract TransportHub getTransportProvider();
    abstract SignalsClient getSignalsClient();
    abstract ConfigHub getConfigProvider();
    abstract JsonProcessor getJsonProvider();
    abstract RenderingRequest getRenderingProvider();
}

class ServiceList {
    static ServiceListBuilder builder(int capacity) {
        return new ServiceListBuilder();
    }
}

class ContextHelper {
    /**
     * Constructors of these helper classes accept any dependencies and keep none of them, so the
     * objects carry no state or behaviour.
     */
    ContextHelper(Object... dependencies) {
    }
}

class SignalCollector {
    SignalCollector(Object... dependencies) {
    }
}

class SignalModule {
    SignalModule(Object... dependencies) {
    }
}

class EventModule {
    EventModule(Object... dependencies) {
    }
}

class RenderingRequest {
    RenderingRequest(Object... dependencies) {
    }
}

class SignalsAdapter {
    SignalsAdapter(Object... dependencies) {
    }
}

class SignalsRequestBuilder {
    SignalsRequestBuilder(Object... dependencies) {
    }
}

class SignalsConfig {
    SignalsConfig(Object... dependencies) {
    }
}

class ServiceRegistry {
    ServiceRegistry(Object... dependencies) {
    }
}

class SignalsRequest {
    SignalsRequest(Object... dependencies) {
    }
}

class ViewPresenter {
    ViewPresenter(Object... dependencies) {
    }
}

class ConfigHubFactory extends Stub {
    ConfigHubFactory(Object... dependencies) {
    }
}

class JsonProcessorFactory extends Stub {
    JsonProcessorFactory(Object... dependencies) {
    }
}

class StoreConfigListenerFactory extends Stub {
    StoreConfigListenerFactory(Object... dependencies) {
    }
}

class StoreFactory extends Stub {
    StoreFactory(Object... dependencies) {
    }
}

class SignalsClientFactory {
    /**
     * create ignores its dependencies and returns null instead of a SignalsClient.
     */
    static SignalsClient create(Object... dependencies) {
        return null;
    }
}

class AdAdapterFactory extends Stub {}
class AdCacheFactory extends Stub {}
class AdInstanceEventListenerFactory extends Stub {}
class AdInstanceFactory extends Stub {}
class AdInstanceFlagListenerFactory extends Stub {}
class AdInstanceLoaderListenerFactory extends Stub {}
class AdInstanceNativeListenerFactory extends Stub {}
class AdInstanceRequestListenerFactory extends Stub {}
class AdRequestFactory extends Stub {}
class AdRequestTransportListenerFactory extends Stub {}
class AdViewFactory extends Stub {}
class AdapterEventListenerFactory extends Stub {}
class AdapterFlagListenerFactory extends Stub {}
class AdapterLoaderListenerFactory extends Stub {}
class AdapterRequestListenerFactory extends Stub {}
class AdapterSessionListenerFactory extends Stub {}
class AdapterTransportListenerFactory extends Stub {}
class BackgroundExecutorFactory extends Stub {}
class BannerListenersFactory extends Stub {}
class BannerSignalsFactory extends Stub {}
class BannerSourceFactory extends Stub {}
class CacheAdapterFactory extends Stub {}
class ClickHandlerFactory extends Stub {}
class ClientFactory extends Stub {}
class ClockFactory extends Stub {}
class ClockScheduleListenerFactory extends Stub {}
class ConfigSourceFactory extends Stub {}
class ContainerViewFactory extends Stub {}
class ContextNativeListenerFactory extends Stub {}
class ContextSignalsFactory extends Stub {}
class ContextSignalsListenerFactory extends Stub {}
class ContextSignalsNativeListenerFactory extends Stub {}
class DeviceInfoFactory extends Stub {}
class DisplayInfoFactory extends Stub {}
class EventBuilderEventListenerFactory extends Stub {}
class EventBuilderFactory extends Stub {}
class EventBuilderFlagListenerFactory extends Stub {}
class EventBuilderSignalsListenerFactory extends Stub {}
class EventBuilderSourceListenerFactory extends Stub {}
class EventHubFactory extends Stub {}
class FlagHubFactory extends Stub {}
class JsonSourceFactory extends Stub {}
class LoaderHubFactory extends Stub {}
class LocaleInfoFactory extends Stub {}
class MainExecutorFactory extends Stub {}
class NativeHubFactory extends Stub {}
class NetworkInfoFactory extends Stub {}
class PubListenerFactory extends Stub {}
class PubSourceFactory extends Stub {}
class RenderOptionsFactory extends Stub {}
class RendererFactory extends Stub {}
class RendererRequestListenerFactory extends Stub {}
class RendererServiceFactory extends Stub {}
class RequestBuilderFactory extends Stub {}
class RequestBuilderListenerFactory extends Stub {}
class RequestHubFactory extends Stub {}
class RequestInfoFactory extends Stub {}
class RequestKeyFactory extends Stub {}
class RequestOptionsFactory extends Stub {}
class ScheduleConfigSourceListenersFactory extends Stub {}
class ScheduleFlagListenersFactory extends Stub {}
class ScheduleHubFactory extends Stub {}
class ScheduleSignalsListenersFactory extends Stub {}
class ScheduleSourceFactory extends Stub {}
class ScheduleTransportListenersFactory extends Stub {}
class SessionBuilderFactory extends Stub {}
class SessionBuilderFlagListenerFactory extends Stub {}
class SessionCreatorFactory extends Stub {}
class SessionFactory extends Stub {}
class SettingsFactory extends Stub {}
class SettingsOptionsFactory extends Stub {}
class SignalBuilderFactory extends Stub {}
class SignalBuilderLoaderListenersFactory extends Stub {}
class SignalBuilderRequestListenersFactory extends Stub {}
class SignalBuilderServiceFactory extends Stub {}
class SignalBuilderSourceListenersFactory extends Stub {}
class SignalSourceHubFactory extends Stub {}
class SignalsBuilderFactory extends Stub {}
class SignalsHubFactory extends Stub {}
class StorageFactory extends Stub {}
class StorageNativeListenerFactory extends Stub {}
class StorageTransportListenerFactory extends Stub {}
class TokenFactory extends Stub {}
class TrackerHubFactory extends Stub {}
class TransportFactory extends Stub {}
class TransportHubFactory extends Stub {}
interface AdAdapter {}
interface AdCache {}
interface AdInstance {}
interface AdRequest {}
interface BannerListener {}
interface BannerSignals {}
interface BannerSource {}
interface CacheAdapter {}
interface ClickHandler {}
interface Client {}
interface Clock {}
interface ConfigHub {}
interface ConfigListener {}
interface ConfigSource {}
interface ConfigSourceListener {}
interface ConstructorMarker {}
interface Coordinator {}
interface DeviceInfo {}
interface Dispatcher {}
interface DisplayInfo {}
interface EventBuilder {}
interface EventHub {}
interface EventHubListener {}
interface FlagHub {}
interface FlagListener {}
interface JsonProcessor {}
interface LoaderHub {}
interface LoaderListener {}
interface LocaleInfo {}
interface NativeHub {}
interface NativeListener {}
interface NetworkInfo {}
interface PubListener {}
interface PubSource {}
interface Renderer {}
interface RequestBuilder {}
interface RequestHub {}
interface RequestListener {}
interface RequestOptions {}
interface ScheduleHub {}
interface ScheduleListener {}
interface ScheduleSource {}
interface Session {}
interface SessionBuilder {}
interface SessionBuilderListener {}
interface SessionCreator {}
interface Settings {}
interface SignalBuilder {}
interface SignalSourceHub {}
interface SignalSourceListener {}
interface SignalsBuilder {}
interface SignalsBuilderListener {}
interface SignalsClient {}
interface SignalsHub {}
interface SignalsListener {}
interface Storage {}
interface Store {}
interface TimeSource {}
interface Token {}
interface TrackerHub {}
interface Transport {}
interface TransportHub {}
interface TransportListener {}
interface ResultCallback {}
interface SessionConfig {}
interface ViewSettings {}
