package app.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import com.google.android.gms.internal.measurement.V1_2
import app.adapter.MultiAdapter
import di.ActivityComponentImpl
import java.util.Objects
import n.Y_2
import s4.k

/**
 * Overrides [c.l_2] to provide the Dagger
 * component to its subclasses via [a] so that they can inject into the subclass.
 */
abstract class InjectedActivityBase : c.l_2(),
    z9.b_2 {
    var viewModelHolder: Y_2? = null

    // Marked as @Volatile because this is double-checked locking.
    @Volatile
    var componentManager: x9.b_2? = null
    val componentLock = Any()
    var injected = false

    init {
        // This runs during construction, before subclass fields are initialized.
        injectIfNeeded()
    }

    final override fun a(): Any? {
        return componentManager().a()
    }

    /**
     * Lazily creates the component manager of this activity.
     */
    fun componentManager(): x9.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second check inside the lock keeps a single instance when two threads pass
                // the first check together.
                if (componentManager == null) {
                    componentManager = x9.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = super.defaultViewModelProviderFactory
        // The component must be an ActivityComponentImpl; its view model keys and components wrap
        // the default factory.
        val component = V1_2.z(
            this,
            w9.a_2::class.java
        ) as ActivityComponentImpl
        return w9.f_2(
            component.viewModelKeys(),
            Objects.requireNonNull<ViewModelProvider.Factory>(factory),
            MultiAdapter(
                25,
                component.singletonComponent,
                component.retainedComponent
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained holder is wired up only when the application implements z9.b_2.
        if ((application is dagger.hilt.internal.GeneratedComponentManager<*>)) {
            // Grab the retained SavedStateRegistry and the ViewModel to hold from the retained component.
            val retainedComponentManager = componentManager().d as x9.b_2
            val retainedOwner = retainedComponentManager.c
            val retainedFactory = w9.c_2(
                retainedComponentManager.d as c.l_2,
                1
            )
            val provider = s4.b_2(
                retainedOwner.viewModelStore,
                retainedFactory,
                retainedOwner.defaultViewModelCreationExtras
            )
            val viewModelClass = x9.d_2::class
            val qualifiedName = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This matches the key ViewModelProvider uses for a default get, so the same retained
            // instance is returned.
            val tag = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
            viewModelHolder = (provider.k(
                tag,
                viewModelClass
            ) as x9.d_2).b

            // If the captured default creation extras were null, use the retained creation extras.
            val creationExtras = viewModelHolder!!.a
            // Extras are filled only when empty, so values set by an earlier owner are kept.
            if (creationExtras == null) {
                viewModelHolder!!.a = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (viewModelHolder != null) {
            // Clearing on destroy stops the holder from keeping this activity's extras, and the
            // next onCreate refills them because they are null.
            viewModelHolder!!.a = null
        }
    }


    /**
     * Registers the injection to run once the activity has a context.
     */
    private fun injectIfNeeded() {
        // The cast means only MainActivity may extend this class; any other subclass throws
        // ClassCastException here.
        val activity = this as MainActivity
        addOnContextAvailableListener { context ->
            if (!activity.injected) {
                activity.injected = true
            }
        }
    }


}
