/*
 * Turns the continuation's int-keyed map into a KeyframeTrack. The track holds a sorted key list
 * that also contains 0 and the root key, plus items whose keys pass through the holder's convert.
 */
package animation

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap
import billing.TaskContinuation
import com.google.android.gms.internal.ads.KeyframeTrack

class MapTransformer(private val mapHolder: TaskContinuation) : MapFunction {

    override fun build(zoomStateHolder: MapperHolder): KeyframeTrack {
        val delta = mapHolder

        val tasks = delta.map
        // The two spare slots leave room for the 0 and the root key that may be added.
        val updatedTaskMap = MutableIntList(tasks.size + 2)
        val updatedStates = MutableIntObjectMap<ItemValue>(tasks.size)

        tasks.forEach { key, value ->
            updatedTaskMap.add(key)

            updatedStates[key] = ItemValue(zoomStateHolder.convert(value.key), value.value)
        }

        // key 0 always goes in front
        if (!tasks.containsKey(0)) {
            updatedTaskMap.add(0, 0)
        }

        val cleanTargetKey = delta.rootKey
        if (!tasks.containsKey(cleanTargetKey)) {
            updatedTaskMap.add(cleanTargetKey)
        }

        // For keys {5, 2} and root 7 the list ends as [0, 2, 5, 7], and only keys taken from the
        // map get items.
        updatedTaskMap.sort()

        return KeyframeTrack(updatedTaskMap, updatedStates, cleanTargetKey, PlaceItem.DEFAULT)
    }
}
