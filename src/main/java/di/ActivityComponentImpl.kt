/*
 * Hilt's activity layer: it reports the view-model classes the graph can build and supplies the
 * builder that creates a view-model component over the same singleton and retained components.
 */
package di

import dagger.hilt.internal.GeneratedComponent
import app.adapter.MultiAdapter
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint

/**
 * Hilt's activity component (ActivityC): it knows which view models the graph builds (its keys,
 * the classes of [ViewModelComponentImpl.viewModelClasses]) and hands out the view-model
 * component's builder, [MultiAdapter] kind 25.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: AppComponentImpl,
    @JvmField val retainedComponent: ActivityRetainedComponentImpl,
) : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    /**
     * Each listed class maps to true, the map shape that Hilt's view-model factory reads as its
     * set of Hilt view models.
     */
    fun viewModelKeys(): Map<Class<*>, Boolean> = ViewModelComponentImpl.viewModelClasses.associateWith { true }

    override fun getViewModelKeys() = viewModelKeys()

    /**
     * Every call returns a new builder over the same two parent components.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        MultiAdapter(25, singletonComponent, retainedComponent)

    /**
     * Hands the key map and a fresh builder to Hilt's factory, which uses them to build the view
     * models it is asked for.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder())
}
