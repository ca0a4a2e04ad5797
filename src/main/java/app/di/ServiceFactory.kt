/*
 * Builds every dependency of the app graph on demand, choosing what to build from two integers
 * fixed at construction: group 0 selects one of 29 services and any other group selects one of 10
 * view models. Each branch pulls its own dependencies through the providers held by `container`,
 * so one get() can cascade through many other providers before returning. Whether those nested
 * calls reuse earlier instances depends on how `AppGraph` wraps each provider; only the two Room
 * databases cache themselves, through double-checked companion singletons. An index outside a
 * group's range throws `AssertionError`.
 */
package app.di

import A9.c_2
import W9.H_2
import app.data.location.NonFavoriteAddressQuery
import admob.AdmobClient
import app.ads.interstitial.AdsController
import app.ads.interstitial.ConsentManager
import app.ads.interstitial.InterstitialAdManager
import androidx.room.Room
import api.BackendApi
import api.GoogleMapsApi
import api.OpenStreetMapApi
import app.premium.PremiumEntitlementTracker
import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource
import com.zalnorio.fakegps.features.common.data.localdatabase.route.RouteLocalDataSource
import com.google.gson.Gson
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.internal.Preconditions
import bridenia.BrideNiaViewModel
import app.address.query.FavoritesUseCase
import gps.LocationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationDataSource
import app.main.MainViewModel
import app.mocklocation.MockLocationViewModel
import app.location.sim.MockLocationController
import network.HttpClientHolder
import onboarding.OnBoardingViewModel
import paywall.PaywallViewModel
import app.permission.setup.SetupPermissionViewModel
import preferences.PreferencesRepository
import app.location.mock.MockLocationProviderManager
import app.gps.reset.FakeGpsResetViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import route.RouteLocalRepository
import routedetails.RouteDetailsViewModel
import routes.RouteViewModel
import app.location2.LocationRepository
import app.location2.SearchUsageTracker
import app.di2.AppRepositories
import app.settings.SettingsViewModel
import app.telemetry.ConfigFetcher
import app.telemetry.EventLogger
import app.travel.GetMaxSpeedCircleUseCase
import usecase.RouteCircleUseCase

/**
 * Per-binding provider of [AppGraph]. Group 0 builds the services by [index];
 * any other group builds the view models by [index].
 */
class ServiceFactory(
    val container: AppGraph,
    val index: Int,
    val group: Int,
) : c_2<Any> {
    /**
     * Dispatches first on `group`, then on `index`. Every branch except the two database branches
     * constructs a new object on each call, so sharing depends on how the graph holds this
     * provider.
     */
    override fun get(): Any = when (group) {
        0 -> when (index) {
            0 -> {
                val context = container.contextHolder.context
                // Dagger's `checkNotNullFromProvides` throws a `NullPointerException` when the
                // value is null. A missing context fails here, with a provider-style message,
                // instead of later inside a constructor.
                Preconditions.checkNotNullFromProvides(context)
                LocationDataSource(context, container.scopeProvider.get())
            }
            1 -> {
                val dispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(dispatcher)
                // The `+` joins whatever `H_2.d()` returns with `Dispatchers.IO` into one
                // coroutine context. Coroutines launched in this scope therefore run on the IO
                // thread pool.
                CoroutineScope(H_2.d() + dispatcher)
            }
            2 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                PreferencesRepository(context)
            }
            3 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                val tracker = PremiumEntitlementTracker()
                // Both flows are assigned before the tracker is registered as a listener. The
                // first customer-info callback therefore finds them in place, with the user
                // treated as not premium and no expiration date until then.
                tracker.premiumStatus = MutableStateFlow(false)
                tracker.expirationDate = MutableStateFlow(null)
                // RevenueCat is configured here and reports customer info changes to the tracker
                Purchases.configure(PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").build())
                // `Purchases.sharedInstance` only becomes usable after `configure`, so this
                // assignment must stay below the configure call. From here on, customer info
                // updates are pushed into the tracker.
                Purchases.sharedInstance.updatedCustomerInfoListener = tracker
                tracker
            }
            4 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                EventLogger(context)
            }
            5 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                AdmobClient(context)
            }
            6 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // Asking the container for the preferences, premium tracker and mock-location
                // providers here may build those objects first, and they may build their own
                // dependencies in turn.
                AppRepositories(
                    context = context,
                    preferencesRepo = container.preferencesRepository.get(),
                    billingRepository = container.premiumTracker.get(),
                    mockLocationRepository = container.mockLocationController.get()
                )
            }
            // The last argument is positional, so it must stay in the sixth parameter slot of
            // `MockLocationController`. A named argument earlier in the list does not change that.
            7 -> MockLocationController(
                container.scopeProvider.get(),
                container.preferencesRepository.get(),
                container.routeLocalRepository.get(),
                container.eventLogger.get(),
                getMaxSpeedCircleUseCase = container.getMaxSpeedCircleUseCase.get(),
                container.mockLocationManager.get()
            )
            8 -> {
                // The DAO comes from whatever the route database provider returns. Its null check
                // makes a missing DAO fail here rather than inside the repository.
                val routeDao = container.routeLocalDataSource.get().routeDao()
                Preconditions.checkNotNullFromProvides(routeDao)
                RouteLocalRepository(routeDao)
            }
            9 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // Double-checked singleton of the route database
                RouteLocalDataSource.instance ?: synchronized(RouteLocalDataSource.Companion) {
                    // When a database is built, it is stored in the companion before being
                    // returned, so later calls from any branch reach it through the unlocked read.
                    RouteLocalDataSource.instance
                        ?: Room.databaseBuilder(context, RouteLocalDataSource::class.java, "user_route.db")
                            .build()
                            .also { RouteLocalDataSource.instance = it }
                }
            }
            // Built with the premium tracker and preferences, in that order, the same pair
            // `RouteCircleUseCase` receives.
            10 -> GetMaxSpeedCircleUseCase(container.premiumTracker.get(), container.preferencesRepository.get())
            11 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                MockLocationProviderManager(context)
            }
            12 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                ConsentManager(context)
            }
            // `ConfigFetcher` takes no dependencies. Instances are shared only if the graph caches
            // this provider.
            13 -> ConfigFetcher()
            14 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // `AdsController` needs both the consent manager and the premium tracker. Building
                // it may therefore trigger construction of both, along with the coroutine scope
                // and the config fetcher.
                AdsController(
                    context = context,
                    externalScope = container.scopeProvider.get(),
                    consentManager = container.consentManager.get(),
                    billingRepository = container.premiumTracker.get(),
                    firebaseRemoteConfig = container.configFetcher.get()
                )
            }
            // `admobClient` is filled from the ads controller provider, not from the `AdmobClient`
            // built in the branch above.
            15 -> InterstitialAdManager(
                admobClient = container.adsController.get(),
                preferences = container.preferencesRepository.get(),
                remoteConfig = container.configFetcher.get()
            )
            16 -> {
                // Uses the same address database instance as the favorites branch further down,
                // because both go through one container provider.
                val addressDao = container.addressLocalDataSource.get().addressDao()
                Preconditions.checkNotNullFromProvides(addressDao)
                NonFavoriteAddressQuery(addressDao)
            }
            17 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // Double-checked singleton of the address database
                AddressLocalDataSource.instance ?: synchronized(AddressLocalDataSource.Companion) {
                    // Registering `migration` lets Room upgrade an older `user_address.db` file.
                    // If no migration matches the version change, Room refuses to open the file.
                    // The route database registers no migration.
                    AddressLocalDataSource.instance
                        ?: Room.databaseBuilder(context, AddressLocalDataSource::class.java, "user_address.db")
                            .addMigrations(AddressLocalDataSource.migration)
                            .build()
                            .also { AddressLocalDataSource.instance = it }
                }
            }
            18 -> {
                // Favorites and non-favorite queries both read from the address database, each
                // through its own DAO.
                val favoritesDao = container.addressLocalDataSource.get().favoritesDao()
                Preconditions.checkNotNullFromProvides(favoritesDao)
                FavoritesUseCase(favoritesDao, container.premiumTracker.get())
            }
            19 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // Combines the three network APIs with the event logger and config fetcher. Each
                // API provider builds its own Retrofit instance through the container.
                LocationRepository(
                    context = context,
                    openStreetMapApi = container.openStreetMapApi.get(),
                    googleMapApi = container.googleMapsApi.get(),
                    locaShiftApi = container.backendApi.get(),
                    analyticsLogger = container.eventLogger.get(),
                    firebaseRemoteConfig = container.configFetcher.get()
                )
            }
            // Retrofit's `create` returns a generated implementation of the interface that sends
            // its calls through the Retrofit instance from the container. Each API has a pair of
            // branches: one builds the Retrofit instance and one creates the interface from it.
            20 -> container.nominatimRetrofit.get().create(OpenStreetMapApi::class.java)
            // No `.client` is set here, so Retrofit falls back to its own default OkHttp client.
            // Retrofit also rejects a base URL whose path does not end in "/".
            21 -> Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(HttpClientHolder.baseUrl("https://nominatim.openstreetmap.org/"))
                .build()
            // Same pattern as the OpenStreetMap API, but drawing on the Google Retrofit provider.
            22 -> container.googleRetrofit.get().create(GoogleMapsApi::class.java)
            23 -> Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(HttpClientHolder.baseUrl("https://maps.googleapis.com/"))
                .build()
            24 -> container.backendRetrofit.get().create(BackendApi::class.java)
            // Of the three Retrofit builders, only this one sets `HttpClientHolder.client`.
            // Requests to the backend therefore go through that shared client instead of a default
            // one.
            25 -> Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(HttpClientHolder.baseUrl("https://backend.example/"))
                .client(HttpClientHolder.client)
                .build()
            // Its four constructor arguments are positional, so their order must match the
            // constructor's parameter order.
            26 -> SearchUsageTracker(
                container.locationDataSource.get(),
                container.configFetcher.get(),
                container.preferencesRepository.get(),
                container.premiumTracker.get()
            )
            27 -> RouteCircleUseCase(container.premiumTracker.get(), container.preferencesRepository.get())
            28 -> {
                val context = container.contextHolder.context
                Preconditions.checkNotNullFromProvides(context)
                // Passes the context twice: once directly, and once to the `D6.b_2` call that is
                // built from the context and three constants.
                LocationProvider(context, D6.b_2(context, D6.b_2.i, o6.b_2.a, o6.i_2.b))
            }
            else -> throw AssertionError(index)
        }
        else -> when (index) {
            // Branches for any group other than 0 build view models. Each call returns a new view
            // model, while the services passed in come from the container's providers.
            0 -> MainViewModel(
                container.preferencesRepository.get(),
                consentManager = container.consentManager.get(),
                container.eventLogger.get(),
                container.premiumTracker.get(),
                container.configFetcher.get(),
                container.adsController.get(),
                container.interstitialAdManager.get(),
                container.mockLocationController.get()
            )
            // This view model has the widest dependency set in the file. Named arguments keep each
            // value bound to its parameter even if the constructor's parameter order changes.
            1 -> MockLocationViewModel(
                addressRepo = container.nonFavoriteAddressQuery.get(),
                routeLocalRepository = container.routeLocalRepository.get(),
                favoritesUseCase = container.favoritesUseCase.get(),
                mockLocationController = container.mockLocationController.get(),
                admobClient = container.admobClient.get(),
                preferencesRepository = container.preferencesRepository.get(),
                locationRepository = container.locationRepository.get(),
                searchUsageTracker = container.searchUsageTracker.get(),
                premiumEntitlementTracker = container.premiumTracker.get(),
                adsController = container.adsController.get(),
                interstitialAdManager = container.interstitialAdManager.get(),
                eventLogger = container.eventLogger.get(),
                configFetcher = container.configFetcher.get(),
                routeCircleUseCase = container.routeCircleUseCase.get(),
                getMaxSpeedCircleUseCase = container.getMaxSpeedCircleUseCase.get()
            )
            // Needs only consent and logging, so building it leaves the database, network and ad
            // providers untouched.
            2 -> OnBoardingViewModel(container.consentManager.get(), container.eventLogger.get())
            3 -> PaywallViewModel(container.premiumTracker.get(), container.eventLogger.get())
            // Receives the location provider built from the `D6.b_2` call, together with the
            // mock-location controller it works alongside.
            4 -> FakeGpsResetViewModel(
                container.locationProvider.get(),
                container.admobClient.get(),
                container.mockLocationController.get(),
                container.eventLogger.get()
            )
            // Shares the address query, route repository and location repository with the
            // mock-location view model.
            5 -> RouteViewModel(
                adsController = container.adsController.get(),
                premiumEntitlementTracker = container.premiumTracker.get(),
                locationRepository = container.locationRepository.get(),
                searchUsageTracker = container.searchUsageTracker.get(),
                addressRepo = container.nonFavoriteAddressQuery.get(),
                routeLocalRepository = container.routeLocalRepository.get(),
                prefs = container.preferencesRepository.get()
            )
            6 -> BrideNiaViewModel(
                routeRepository = container.routeLocalRepository.get(),
                preferencesRepository = container.preferencesRepository.get()
            )
            7 -> RouteDetailsViewModel(
                adsController = container.adsController.get(),
                locationRepository = container.locationRepository.get(),
                routeLocalRepository = container.routeLocalRepository.get(),
                preferencesRepository = container.preferencesRepository.get()
            )
            // Settings use the same consent manager as the main screen and onboarding, fetched
            // from the same container provider.
            8 -> SettingsViewModel(
                prefs = container.preferencesRepository.get(),
                consentManager = container.consentManager.get(),
                eventLogger = container.eventLogger.get()
            )
            // Needs only the event logger, so constructing it builds nothing beyond that provider.
            9 -> SetupPermissionViewModel(container.eventLogger.get())
            else -> throw AssertionError(index)
        }
    }
}
