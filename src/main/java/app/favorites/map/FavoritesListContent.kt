/*
 * Draws one of four small composable pieces, chosen by kind when the instance is built: a cluster
 * badge with three overlapping hearts, a single-heart badge, a centered no-address message, or the
 * search history section header. The companion holds one shared instance per kind. invoke branches
 * on kind on every call and never reads its first argument. Only the two text branches can skip
 * recomposition; the badge branches emit their nodes on every call.
 */
package app.favorites.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.common.SectionHeader
import com.zalnorio.fakegps.R
import kotlin.jvm.functions.Function3

/**
 * kind 0, 1 and 2 each have their own branch; 3 and every other value fall through to the section
 * header.
 */
class FavoritesListContent(val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {

    override operator fun invoke(obj: Any?, composer: Composer, changed: Int) {
        val center = Alignment.Center
        when (kind) {
            0 -> {
                // Round badge with three overlapping hearts for a cluster of favorites
                val badgeModifier = Modifier.size(48.dp).clip(CircleShape)
                    .background(composer.consume(LocalColorScheme).secondary, RectangleShape)
                // A box policy centers the heart row inside the 48dp secondary-colored circle;
                // false means the box does not pass its minimum constraints down to the row.
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(badgeModifier)
                // Nodes are emitted in a fixed order: create on first insertion and reuse
                // afterwards, then set the policy, locals, key hash and modifier. The box stays
                // open until the second endNode, which makes the row its child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

                // Negative spacing overlaps the hearts. Three 24dp icons spaced by -18dp take 3 ×
                // 24 − 2 × 18 = 36dp, each shifted 6dp from the previous one, which fits inside
                // the 48dp badge.
                val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy((-18).dp), Alignment.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)

                // Each heart uses onSecondary at falling opacity (1.0, then 0.6, then 0.3). Later
                // row children are drawn over earlier ones, so the faintest heart lies on top.
                val firstPainter = painterResource(R.drawable.baseline_favorite_24, composer, 0)
                val firstTint = composer.consume(LocalColorScheme).onSecondary
                Icon(firstPainter, "Cluster", Modifier.size(24.dp), firstTint, composer, 432, 0)
                val secondPainter = painterResource(R.drawable.baseline_favorite_24, composer, 0)
                val secondTint = composer.consume(LocalColorScheme).onSecondary.copy(alpha = 0.6f)
                Icon(secondPainter, "Cluster", Modifier.size(24.dp), secondTint, composer, 432, 0)
                val thirdPainter = painterResource(R.drawable.baseline_favorite_24, composer, 0)
                val thirdTint = composer.consume(LocalColorScheme).onSecondary.copy(alpha = 0.3f)
                Icon(thirdPainter, "Cluster", Modifier.size(24.dp), thirdTint, composer, 432, 0)
                // The first endNode closes the row and the second closes the box. Without both,
                // the hearts would not sit inside the badge and the node tree would be unbalanced.
                composer.endNode()
                composer.endNode()
            }

            1 -> {
                // Round badge with a single heart for one favorite
                val badgeModifier = Modifier.size(32.dp).clip(CircleShape)
                    .background(composer.consume(LocalColorScheme).tertiary, RectangleShape)
                // This branch emits a box the same way as kind 0, but the 24dp heart sits directly
                // in a 32dp tertiary circle, leaving a 4dp ring on each side, so only one endNode
                // is needed.
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

                val painter = painterResource(R.drawable.baseline_favorite_24, composer, 0)
                val tint = composer.consume(LocalColorScheme).onTertiary
                // This single heart also uses "Cluster" as its content description.
                Icon(painter, "Cluster", Modifier.size(24.dp), tint, composer, 432, 0)
                composer.endNode()
            }

            2 -> {
                // The text branch skips only when changed masked by 0x11 equals 16 and the
                // composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The message is centered, medium-weight bodyMedium text across the full
                    // width, with 16dp padding on start, top and end and none at the bottom.
                    val message = stringResource(R.string.no_address_found, composer, 0)
                    val style = composer.consume(LocalTypography).bodyMedium
                    val weight = FontWeight.Medium
                    val color = composer.consume(LocalColorScheme).onBackground
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    Text(
                        message,
                        modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color,
                        0L,
                        null,
                        weight,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        196608,
                        0,
                        64984
                    )
                }
            }

            else -> {
                // Every kind except 0, 1 and 2 lands here and uses the same skip test as the
                // message branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header receives only the search_history string.
                    SectionHeader(stringResource(R.string.search_history, composer, 0), null, composer, 0, 2)
                }
            }
        }
    }

    /**
     * Only kind, never the property name, decides what each instance draws: FavoriteMap shows the
     * three-heart badge, ArchitectsList the single heart, SavedList the message and RecodedList
     * the search history header.
     */
    companion object {
        val FavoriteMap: FavoritesListContent = FavoritesListContent(0)
        val ArchitectsList: FavoritesListContent = FavoritesListContent(1)
        val SavedList: FavoritesListContent = FavoritesListContent(2)
        val RecodedList: FavoritesListContent = FavoritesListContent(3)
    }
}
