/*
 * Wires the app's object graph by hand in the shape of Hilt's generated code. The singleton
 * component holds one lazily built, cached provider per binding. The activity-retained, activity
 * and service components are created from it on demand and read its providers, so every layer
 * shares the same singletons. Services get their fields through the service component, and the
 * home-screen widget gets its state holder through an entry point.
 */
package di

import dagger.hilt.internal.GeneratedComponent
import admob.AdmobClient
import api.BackendApi
import api.GoogleMapsApi
import api.OpenStreetMapApi
import app.address.query.FavoritesUseCase
import app.ads.interstitial.AdsController
import app.ads.interstitial.ConsentManager
import app.ads.interstitial.InterstitialAdManager
import app.data.location.NonFavoriteAddressQuery
import app.di.ServiceFactory
import app.di.context
import app.ui.panel.WidgetEntryPoint
import app.di2.AppRepositories
import app.location.mock.MockLocationProviderManager
import app.location.sim.MockLocationController
import app.location2.LocationRepository
import app.location2.SearchUsageTracker
import app.premium.PremiumEntitlementTracker
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent
import dagger.internal.DoubleCheck
import gps.LocationProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import location.LocationDataSource
import preferences.PreferencesRepository
import retrofit2.Retrofit
import route.RouteLocalRepository
import usecase.RouteCircleUseCase
import widgetstate.WidgetStateHolder

/**
 * The app's singleton component (Hilt's SingletonC, as its generated code would be): one scoped
 * provider a binding, each built by [ServiceFactory] group 0 under the binding's index and kept by
 * DoubleCheck, so each service exists once in the app. Several callers name a provider
 * differently; those names point at the same provider. It builds the activity-retained component
 * for the activities and the service component for the services.
 */
class AppComponentImpl(@JvmField val contextHolder: ApplicationContextModule) :
    SingletonComponent,
    GeneratedComponent,
    AppEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    WidgetEntryPoint {

    /**
     * On its first get, DoubleCheck builds the binding through ServiceFactory, and every later get
     * returns that same instance; for example, scoped(7) builds the MockLocationController once.
     * The provider is built as Provider<Any>, so the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> scoped(index: Int): Provider<T> =
        DoubleCheck.provider<Any>(ServiceFactory(this, index, 0)) as Provider<T>

    /**
     * The index decides what ServiceFactory builds, so each number must stay paired with its
     * field's type; a renumbered or reused index would hand an object of the wrong type to the
     * cast.
     */
    @JvmField val locationDataSource: Provider<LocationDataSource> = scoped(0)
    /**
     * One CoroutineScope for the whole app, shared by every binding and by the widget state that
     * asks for it.
     */
    @JvmField val scopeProvider: Provider<CoroutineScope> = scoped(1)
    @JvmField val preferencesRepository: Provider<PreferencesRepository> = scoped(2)
    @JvmField val premiumTracker: Provider<PremiumEntitlementTracker> = scoped(3)
    @JvmField val eventLogger: Provider<EventLogger> = scoped(4)
    @JvmField val admobClient: Provider<AdmobClient> = scoped(5)
    @JvmField val appRepositories: Provider<AppRepositories> = scoped(6)
    @JvmField val mockLocationController: Provider<MockLocationController> = scoped(7)
    @JvmField val routeLocalRepository: Provider<RouteLocalRepository> = scoped(8)
    @JvmField val routeLocalDataSource: Provider<RouteLocalDataSource> = scoped(9)
    @JvmField val getMaxSpeedCircleUseCase: Provider<GetMaxSpeedCircleUseCase> = scoped(10)
    @JvmField val mockLocationManager: Provider<MockLocationProviderManager> = scoped(11)
    @JvmField val consentManager: Provider<ConsentManager> = scoped(12)
    @JvmField val configFetcher: Provider<ConfigFetcher> = scoped(13)
    @JvmField val adsController: Provider<AdsController> = scoped(14)
    @JvmField val interstitialAdManager: Provider<InterstitialAdManager> = scoped(15)
    @JvmField val nonFavoriteAddressQuery: Provider<NonFavoriteAddressQuery> = scoped(16)
    @JvmField val addressLocalDataSource: Provider<AddressLocalDataSource> = scoped(17)
    @JvmField val favoritesUseCase: Provider<FavoritesUseCase> = scoped(18)
    @JvmField val locationRepository: Provider<LocationRepository> = scoped(19)
    @JvmField val openStreetMapApi: Provider<OpenStreetMapApi> = scoped(20)
    /**
     * Indices 21, 23 and 25 are three separate Retrofit bindings, so each is its own singleton
     * rather than one shared client.
     */
    @JvmField val nominatimRetrofit: Provider<Retrofit> = scoped(21)
    @JvmField val googleMapsApi: Provider<GoogleMapsApi> = scoped(22)
    @JvmField val googleRetrofit: Provider<Retrofit> = scoped(23)
    @JvmField val backendApi: Provider<BackendApi> = scoped(24)
    @JvmField val backendRetrofit: Provider<Retrofit> = scoped(25)
    @JvmField val searchUsageTracker: Provider<SearchUsageTracker> = scoped(26)
    @JvmField val routeCircleUseCase: Provider<RouteCircleUseCase> = scoped(27)
    @JvmField val locationProvider: Provider<LocationProvider> = scoped(28)

    // The names the Application's and the services' injections read.
    @JvmField val gsDataProvider = appRepositories
    /**
     * These aliases copy provider fields that are already set; property initializers run in
     * declaration order, so moving an alias above its source would store null.
     */
    @JvmField val tutorialRepositoryProvider = preferencesRepository
    @JvmField val premiumTrackerProvider = premiumTracker
    /**
     * The same premium provider is available under two names, so both names give one instance.
     */
    @JvmField val premiumEntitlementTrackerProvider = premiumTracker
    @JvmField val coroutineScopeProvider = scopeProvider
    @JvmField val eventLoggerProvider = eventLogger
    @JvmField val mockLocationControllerProvider = mockLocationController
    /**
     * dataStoreProvider is the RouteCircleUseCase provider, not a separate binding.
     */
    @JvmField val dataStoreProvider = routeCircleUseCase

    /** The home-screen widget's state, one for the app, read through its entry point. */
    private val widgetStateHolder: Provider<WidgetStateHolder> = DoubleCheck.provider(Provider {
        // Built only when the widget first asks for it, from the application context and four
        // singletons.
        WidgetStateHolder(contextHolder.context, premiumTracker.get(), mockLocationController.get(), preferencesRepository.get(), scopeProvider.get())
    })

    /**
     * The entry point the widget uses; every call returns the same holder.
     */
    override fun widgetStateHolder(): WidgetStateHolder = widgetStateHolder.get()

    /**
     * Each call creates a new builder, and each retained component it builds is separate, while
     * all of them share this component's singletons.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentImpl.Builder(this)

    /**
     * The Service passed in is ignored; each build creates a new AppComponentHolder over this
     * component, so services share singletons but not component instances.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: android.app.Service): ServiceComponentBuilder = this
        override fun build() = AppComponentHolder(this@AppComponentImpl)
    }
}
