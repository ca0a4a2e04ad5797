/*
 * Builds a caution dialog body saying that the location service is already active on another
 * bottom-navigation screen. A close button at the top end calls onDismiss. Below it are a bold
 * centred title and a description that names the active screen. The screen name is resolved
 * through the given context and then inserted into the description string.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.BottomNavScreen
import com.zalnorio.fakegps.R

@Composable
fun ServiceActiveContent(
    onDismiss: () -> Unit,
    screen: BottomNavScreen,
    context: Context
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Aligned to the end, so the close icon sits in the top corner above the title.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // There is no top padding, because the icon button above already provides the spacing.
        Text(
            text = stringResource(id = R.string.caution),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        // This is an expression when without else, so it compiles only while these four cases
        // cover every BottomNavScreen. A new screen needs a label added here.
        val screenName = when (screen) {
            BottomNavScreen.Circle -> context.getString(R.string.bottom_nav_circle)
            BottomNavScreen.Joystick -> context.getString(R.string.bottom_nav_joystick)
            BottomNavScreen.SinglePoint -> context.getString(R.string.bottom_nav_single_point)
            BottomNavScreen.Navigation -> context.getString(R.string.bottom_nav_navigation)
        }
        // The larger bottom padding of 30 dp leaves space below the text, because this dialog body
        // has no action button.
        Text(
            text = stringResource(id = R.string.dialog_desc_service_active_in_another_screen, screenName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 30.dp),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
