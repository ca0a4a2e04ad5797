/*
 * Lets pager code name Compose foundation's PagerState without importing it.
 */
package pager

typealias PagerState = androidx.compose.foundation.pager.PagerState
