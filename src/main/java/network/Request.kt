/*
 * Names Volley's generic `Request` here, keeping its type parameter.
 */
package network

typealias Request<T> = com.android.volley.Request<T>
