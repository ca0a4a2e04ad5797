package proto

/** Glance's layout proto message (LayoutProtoSerializer keeps its default instance). */
typealias ProtoMessage = androidx.glance.appwidget.proto.LayoutProto.LayoutConfig
