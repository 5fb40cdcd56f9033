package serializers

/** The name IapCachedResult uses for the persistent-map serializer. */
typealias ImmutableMapSerializer = serial.immutable.PersistentMapSerializer
