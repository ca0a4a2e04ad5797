/*
 * Names kotlinx.serialization's CompositeDecoder and exposes its serializers module as a function
 * call.
 */
package serializationmodule

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.SerializersModule

typealias SerialDecoder = CompositeDecoder

fun CompositeDecoder.serializersModule(): SerializersModule = serializersModule
