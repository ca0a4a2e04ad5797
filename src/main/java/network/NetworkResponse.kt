package network

typealias NetworkResponse = com.android.volley.NetworkResponse

/** Volley's response with [allHeaders], for a response that took no measured network time. */
fun NetworkResponse(statusCode: Int, data: ByteArray?, notModified: Boolean, allHeaders: List<com.android.volley.Header>) =
    com.android.volley.NetworkResponse(statusCode, data, notModified, 0L, allHeaders)
