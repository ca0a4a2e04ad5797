package serial

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's object serializer, as the merged lambdas name it: its class annotations. */
interface ConsentFlow {
    val elements: List<Annotation>
}

/** A descriptor whose elements the merged lambdas print: their names and descriptors. */
interface ElementArrayList {
    val names: List<String>

    fun childAt(index: Int): SerialDescriptor
}
