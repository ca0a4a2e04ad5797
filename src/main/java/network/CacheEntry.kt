/*
 * Names Volley's `Cache.Entry` as `CacheEntry` in this package.
 */
package network

typealias CacheEntry = com.android.volley.Cache.Entry
