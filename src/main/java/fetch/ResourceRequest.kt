package fetch

import android.content.ContentResolver
import android.net.Uri
import java.io.InputStream

/** Glide's local-Uri fetch, as MultiAdapter's copy names it. */
interface ResourceRequest

/** Opens [uri]'s stream through [resolver]. */
class UriResourceRequest(val kind: Int, val uri: Uri, val resolver: ContentResolver) : ResourceRequest {
    fun open(): InputStream? = resolver.openInputStream(uri)
}
