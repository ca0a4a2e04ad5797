package V

import androidx.compose.material3.adaptive.HingeInfo
import androidx.compose.material3.adaptive.Posture
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// material3-adaptive's window info under the names R8 gave it.

typealias e_2 = WindowAdaptiveInfo
typealias c_2 = HingeInfo

/** The window's size class. */
val WindowAdaptiveInfo.a get() = windowSizeClass

/** The posture of the hinges, tabletop or not. */
fun d_2(hinges: List<HingeInfo>, isTabletop: Boolean) = Posture(isTabletop, hinges)

/** The window layouts' folding features. */
class b_2(private val upstream: Flow<*>, private val kind: Int) : Flow<List<FoldingFeature>> {
    override suspend fun collect(collector: FlowCollector<List<FoldingFeature>>) {
        upstream.collect { collector.emit((it as WindowLayoutInfo).displayFeatures.filterIsInstance<FoldingFeature>()) }
    }
}
