/*
 * Names Guava's ListenableFuture, of any result type, for use in this package.
 */
package work

typealias PendingFuture = com.google.common.util.concurrent.ListenableFuture<*>
