/*
 * Builds the body of one lazy-list item offering a single route-editing option in a modal sheet.
 * Which option appears depends on contentType, and a click reports the matching content type back
 * through onContentTypeChanged.
 */
package bridenia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.modalSheetContent
import app.ui.support.getStringResource
import com.zalnorio.fakegps.R

class BrideNiaButtonContent(
    private val onContentTypeChanged: (contentType: Int) -> Unit,
    private val contentType: Int
) {
    val Content: @Composable LazyItemScope.() -> Unit = {
        if (contentType == 0) {
            modalSheetContent(
                title = getStringResource(id = R.string.itinerary_classic_title),
                description = getStringResource(id = R.string.itinerary_classic_descr),
                onClick = {
                    onContentTypeChanged(BrideNiaContentType.CLASSIC_ROUTE_EDITING)
                }
            )
        } else {
            modalSheetContent(
                title = getStringResource(id = R.string.itinerary_polyline_title),
                description = getStringResource(id = R.string.itinerary_polyline_descr),
                onClick = {
                    onContentTypeChanged(BrideNiaContentType.POLYLINE_ROUTE_EDITING)
                }
            )
        }
    }
}
