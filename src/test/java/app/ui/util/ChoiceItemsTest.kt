/*
 * Renders AppUtils' speed and radius choosers in a bare compose rule on a plain Application and
 * checks their text and semantics. One test composes both unit variants at once and looks for
 * every expected label. Another swaps a state value between speed and premium cases and counts
 * image-role nodes. A third clicks a radius label and captures the enum that the callback reports.
 */
package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import map.model.CircleRadius
import map.model.MaxSpeed
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.registered

/** The speed and radius choosers: their labels in either unit, and the premium mark on locked speeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChoiceItemsTest {
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = registered(compose)

    /**
     * Counting nodes with the Image role counts every icon, the premium mark included.
     */
    private val icons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)

    /**
     * MaterialTheme gives the material components a theme, and the Column stacks several items
     * without overlap.
     */
    private fun show(content: @Composable () -> Unit) = compose.setContent { MaterialTheme { Column { content() } } }

    @Test fun speedsAndRadiiShowInTheChosenUnits() {
        show {
            // Both unit systems share one composition, so each check below finds its label once:
            // 50 km/h reads 31 mph, 500 m reads 1640 ft, 1 km reads 3281 ft and 5 km reads 3 mi.
            for (useMiles in listOf(false, true)) {
                AppUtils.SpeedChoiceItem(true, MaxSpeed.Car, false, {}, useMiles, Modifier)
                CircleRadius.entries.forEach { AppUtils.RadiusChoiceItem(it, false, useMiles, {}, Modifier) }
            }
        }
        for (label in listOf("50 km/h", "31 mph", "500 m", "1 km", "5 km", "1640 ft", "3281 ft", "3 mi")) {
            compose.onNodeWithText(label).assertExists()
        }
    }

    /** A free user's speeds but walking carry the premium mark beside their icon; premium unlocks them all. */
    @Test fun onlyAFreeUsersFasterSpeedsAreLocked() {
        val item = mutableStateOf(MaxSpeed.Bike to false)
        // The content reads item.value, so assigning a new pair recomposes this same item without
        // a second setContent.
        show { AppUtils.SpeedChoiceItem(item.value.second, item.value.first, false, {}, false, Modifier) }
        // Each case is a speed and premium pair with its icon count: a free Bike shows 2 icons,
        // while a free Walk and a premium Car show 1 each.
        for ((case, icons) in listOf((MaxSpeed.Bike to false) to 2, (MaxSpeed.Walk to false) to 1, (MaxSpeed.Car to true) to 1)) {
            item.value = case
            // The unmerged tree is searched because an icon inside a clickable item may be merged
            // into its parent's node.
            compose.onAllNodes(this.icons, useUnmergedTree = true).assertCountEquals(icons)
        }
    }

    @Test fun choosingARadiusReportsIt() {
        var chosen: Enum<*>? = null
        compose.setContent {
            MaterialTheme {
                // The composable starts at SMALL, so the click below must be what reports MEDIUM.
                AppUtils.ChoiceCategory(false, "Radius", CircleRadius.SMALL, CircleRadius.entries, { chosen = it }, false, Modifier)
            }
        }
        compose.onNodeWithText("Radius").assertExists()
        // A count of exactly one makes sure the following onNodeWithText matches a single node.
        compose.onAllNodesWithText("1 km").assertCountEquals(1)
        compose.onNodeWithText("1 km").performClick()
        assertEquals(CircleRadius.MEDIUM, chosen)
    }
}
