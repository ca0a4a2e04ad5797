package di

import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ServiceFactory
import app.gps.reset.FakeGpsResetViewModel
import app.main.MainViewModel
import app.mocklocation.MockLocationViewModel
import app.permission.setup.SetupPermissionViewModel
import app.settings.SettingsViewModel
import bridenia.BrideNiaViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider
import onboarding.OnBoardingViewModel
import paywall.PaywallViewModel

/**
 * Hilt's view-model component (ViewModelC): one per view model that Hilt's factory creates; each
 * view model is built anew by [ServiceFactory] group 1 under its index, from the singletons of
 * [singletonComponent].
 */
class ViewModelComponentImpl(
    @JvmField val singletonComponent: AppComponentImpl,
    @JvmField val savedStateHandle: SavedStateHandle?,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModelClasses.withIndex().associate { (index, type) ->
            type to (ServiceFactory(singletonComponent, index, 1) as Provider<ViewModel>)
        }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /** The view models by their index in [ServiceFactory]'s second group. */
        @JvmField
        val viewModelClasses: List<Class<out ViewModel>> = listOf(
            MainViewModel::class.java,
            MockLocationViewModel::class.java,
            OnBoardingViewModel::class.java,
            PaywallViewModel::class.java,
            FakeGpsResetViewModel::class.java,
            app.route.RouteViewModel::class.java,
            BrideNiaViewModel::class.java,
            app.route2.RouteViewModel::class.java,
            SettingsViewModel::class.java,
            SetupPermissionViewModel::class.java,
        )
    }
}
