/*
 * Holds ProtoMessage's default instance, fetched once on first access to the object.
 */
package proto

internal object DefaultInstances {
  val defaultInstance: ProtoMessage = ProtoMessage.getDefaultInstance()
}
