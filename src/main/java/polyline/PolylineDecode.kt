/*
 * Decodes this encoded polyline string through app.polyline.decodePolyline.
 */
package polyline

import app.polyline.decodePolyline

fun String.polylineDecode() = decodePolyline(this)
