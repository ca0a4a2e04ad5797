/*
 * Lets pager code name Compose foundation's PageSize without importing it.
 */
package pager

typealias PageSize = androidx.compose.foundation.pager.PageSize
