/*
 * Names kotlinx.serialization's Encoder and exposes its serializers module as a function call.
 */
package serializationmodule

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

typealias SerialEncoder = Encoder

fun Encoder.serializersModule(): SerializersModule = serializersModule
