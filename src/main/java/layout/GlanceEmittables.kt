package layout

/** Glance's row, column and box nodes under the names their factory copies use. */
typealias AddressRecord = androidx.glance.layout.EmittableRow
typealias LinearContainer = androidx.glance.layout.EmittableColumn
typealias AlignedContainer = androidx.glance.layout.EmittableBox
