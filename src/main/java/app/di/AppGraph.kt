package app.di

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/** The singleton component whose providers [ServiceFactory] builds, under the name it uses. */
typealias AppGraph = di.AppComponentImpl

/** The application context that Hilt's context module provides. */
val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
