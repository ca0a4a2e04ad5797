package di

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Hilt's activity-retained component (ActivityRetainedC): it lives as long as the activity's view
 * models and builds the activity component.
 */
class ActivityRetainedComponentImpl(@JvmField val singletonComponent: AppComponentImpl) :
    ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /** The retained lifecycle, one for this component: its listeners run when the activity's view models are cleared. */
    private val lifecycle by lazy { ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        override fun activity(activity: android.app.Activity): ActivityComponentBuilder = this
        override fun build() = ActivityComponentImpl(singletonComponent, this@ActivityRetainedComponentImpl)
    }

    /** The builder Hilt's ActivityRetainedComponentManager asks the singleton component for. */
    class Builder(private val singletonComponent: AppComponentImpl) : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent)
    }
}
