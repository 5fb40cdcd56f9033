/*
 * Serializes a persistent map of String to Boolean by delegating to the standard map serializer.
 * The encoded form therefore matches a plain map, while the descriptor reports its own serial
 * name.
 */
package serial.immutable

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersistentMapSerializer : KSerializer<PersistentMap<String, Boolean>> {

    override val descriptor: SerialDescriptor = PersistentMapDescriptor()

    override fun deserialize(decoder: Decoder): PersistentMap<String, Boolean> {
        // Decoding builds an ordinary map first, which is then copied into a persistent map.
        val deserialized = MapSerializer(String.serializer(), Boolean.serializer())
            .deserialize(decoder)
        return deserialized.toPersistentMap()
    }

    override fun serialize(encoder: Encoder, value: PersistentMap<String, Boolean>) {
        // Encoding converts the persistent map to a standard Map before handing it to the map
        // serializer.
        MapSerializer(String.serializer(), Boolean.serializer())
            .serialize(encoder, value.toMap())
    }

    /**
     * Descriptor that forwards kind, elements and annotations to the map serializer's descriptor,
     * differing only in serialName.
     */
    class PersistentMapDescriptor : SerialDescriptor  {

        private val delegate = MapSerializer(String.serializer(), Boolean.serializer()).descriptor

        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.immutable.persistentMap"

        override val annotations: List<Annotation> get() = delegate.annotations

        override val isNullable: Boolean get() = delegate.isNullable
        override val kind: SerialKind get() = delegate.kind
        override val isInline: Boolean get() = delegate.isInline
        override val elementsCount: Int get() = delegate.elementsCount

        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

        override fun getElementName(index: Int): String = delegate.getElementName(index)

        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

        override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
    }
}
