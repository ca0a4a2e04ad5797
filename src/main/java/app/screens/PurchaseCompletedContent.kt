package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnorio.fakegps.R

/** The paywall for a subscriber: premium is active. */
@Composable
fun PurchaseCompletedContent(variant: Int, modifier: Modifier) {
    Column(
        modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Icon(
            painterResource(R.drawable.baseline_diamond_24), null, Modifier.size(80.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            stringResource(R.string.paywall_title_user_premium), color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            stringResource(R.string.paywall_user_premium_descr), color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium,
        )
    }
}
