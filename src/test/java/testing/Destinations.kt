package testing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The view model of [type] that a destination of the activity's navigation graph holds (the one its
 * screen uses): the graph keeps each destination's store in its NavControllerViewModel, which the
 * activity's own store holds.
 */
fun <T> ComponentActivity.destinationViewModel(type: Class<T>): T {
    val navigation = viewModelStore.keys().map { viewModelStore[it]!! }
        .single { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
    val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<*, *>
    return stores.values.flatMap { store -> (store as ViewModelStore).keys().map { store[it] } }.filterIsInstance(type).single()
}
