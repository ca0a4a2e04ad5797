package app.ui.util

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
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
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The speed and radius choosers: their labels in either unit, and the premium mark on locked speeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChoiceItemsTest {
    private val compose = createComposeRule()

    /** The manifest does not declare the compose rule's activity; register it before the rule starts it. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val icons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)

    private fun speed(speed: MaxSpeed, useMiles: Boolean, isPremium: Boolean) = compose.setContent {
        MaterialTheme { AppUtils.SpeedChoiceItem(isPremium, speed, false, {}, useMiles, Modifier) }
    }

    private fun radius(radius: CircleRadius, useMiles: Boolean) = compose.setContent {
        MaterialTheme { AppUtils.RadiusChoiceItem(radius, false, useMiles, {}, Modifier) }
    }

    @Test fun speedShowsKmh() {
        speed(MaxSpeed.Car, useMiles = false, isPremium = true)
        compose.onNodeWithText("50 km/h").assertExists()
    }

    @Test fun speedInMilesIsConvertedAndRounded() {
        speed(MaxSpeed.Car, useMiles = true, isPremium = true)
        compose.onNodeWithText("31 mph").assertExists()
    }

    @Test fun lockedSpeedCarriesThePremiumMark() {
        speed(MaxSpeed.Bike, useMiles = false, isPremium = false)
        compose.onAllNodes(icons, useUnmergedTree = true).assertCountEquals(2)
    }

    @Test fun walkingIsNeverLocked() {
        speed(MaxSpeed.Walk, useMiles = false, isPremium = false)
        compose.onAllNodes(icons, useUnmergedTree = true).assertCountEquals(1)
    }

    @Test fun premiumUnlocksEverySpeed() {
        speed(MaxSpeed.Car, useMiles = false, isPremium = true)
        compose.onAllNodes(icons, useUnmergedTree = true).assertCountEquals(1)
    }

    @Test fun smallRadiusIs500Metres() {
        radius(CircleRadius.SMALL, useMiles = false)
        compose.onNodeWithText("500 m").assertExists()
    }

    @Test fun smallRadiusIs1640Feet() {
        radius(CircleRadius.SMALL, useMiles = true)
        compose.onNodeWithText("1640 ft").assertExists()
    }

    @Test fun mediumRadiusIsOneKilometreOr3281Feet() {
        radius(CircleRadius.MEDIUM, useMiles = true)
        compose.onNodeWithText("3281 ft").assertExists()
    }

    @Test fun largeRadiusIsFiveKilometres() {
        radius(CircleRadius.HIGH, useMiles = false)
        compose.onNodeWithText("5 km").assertExists()
    }

    @Test fun largeRadiusInMilesIsThreeMiles() {
        radius(CircleRadius.HIGH, useMiles = true)
        compose.onNodeWithText("3 mi").assertExists()
    }

    @Test fun choosingARadiusReportsIt() {
        var chosen: Enum<*>? = null
        compose.setContent {
            MaterialTheme {
                AppUtils.ChoiceCategory(false, "Radius", CircleRadius.SMALL, CircleRadius.entries, { chosen = it }, false, Modifier)
            }
        }
        compose.onNodeWithText("Radius").assertExists()
        compose.onAllNodesWithText("1 km").assertCountEquals(1)
        compose.onNodeWithText("1 km").performClick()
        assertEquals(CircleRadius.MEDIUM, chosen)
    }
}
