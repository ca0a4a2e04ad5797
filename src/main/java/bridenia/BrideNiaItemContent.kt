/*
 * Holds fixed lazy-list item bodies for the itinerary main screen: a description text tinted with
 * the current theme's text color, and two section headers for the mode choice and previous routes.
 */
package bridenia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.support.getStringResource
import app.ui.support.settingsHeader
import ui.LocalColors
import ui.Text
import com.zalnorio.fakegps.R

object BrideNiaItemContent {
    val DescriptionItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = getStringResource(id = R.string.itinerary_main_screen_descr),
            color = LocalColors.current.textColor,
        )
    }

    /**
     * The mode header gets 20 dp top padding, more than the 16 dp used for the previous-route
     * header.
     */
    val ModeTitleItem: @Composable LazyItemScope.() -> Unit = { getStringResource(id = R.string.itinerary_main_screen_mode_title).settingsHeader(modifier = Modifier.padding(top = 20.dp)) }

    val PreviousRouteTitleItem: @Composable LazyItemScope.() -> Unit = { getStringResource(id = R.string.itinerary_main_screen_previous_route_title).settingsHeader(modifier = Modifier.padding(top = 16.dp)) }
}
