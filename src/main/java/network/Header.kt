/*
 * Names Volley's `Header` under the same name in this package.
 */
package network

typealias Header = com.android.volley.Header
