/*
 * Models preference entries as a closed hierarchy: a group holds typed entries, and each typed
 * entry has a title, an optional summary and Composable icon, and an enabled flag. The type
 * parameter of TypedPreference matches the value type of the PreferenceRequest that a
 * request-backed entry holds, such as Boolean for switches and Set<String> for multi-select lists.
 * Data classes give value equality. The two classes without properties imitate this by treating
 * every instance as equal.
 */
package app.preferences

import androidx.compose.runtime.Composable
import app.request.PreferenceRequest

/**
 * Sealed, with only two direct subtypes, PreferenceGroup and TypedPreference, so a when that
 * covers both is exhaustive.
 */
sealed class PreferenceItem {

    /**
     * Nullable because the constant entries below report a null title.
     */
    abstract val title: String?

    abstract val enabled: Boolean

    /**
     * Its items are TypedPreference only, so a group cannot contain another group.
     */
    data class PreferenceGroup(
        override val title: String,
        override val enabled: Boolean = true,
        val preferenceItems: List<TypedPreference<*>>,
    ) : PreferenceItem() {
        /** A group built from a mixed list; only its typed rows are shown. */
        constructor(title: String, preferences: List<PreferenceItem>) :
            this(title = title, preferenceItems = preferences.filterIsInstance<TypedPreference<*>>())
    }

    /**
     * No member uses T; it only records the stored value type. The class is abstract rather than
     * sealed, so subclasses may be declared outside this file.
     */
    abstract class TypedPreference<T> : PreferenceItem() {
        abstract val summary: String?

        abstract val singleLineTitle: Boolean

        abstract val icon: (@Composable () -> Unit)?

        data class TextPreference(
            override val title: String,
            override val summary: String? = null,
            override val singleLineTitle: Boolean = false,
            override val icon: (@Composable () -> Unit)? = null,
            override val enabled: Boolean = true,
            val onClick: () -> Unit = NoOpClickAction,
        ) : TypedPreference<String>()

        data class SwitchPreference(
            val request: PreferenceRequest<Boolean>,
            override val title: String,
            override val summary: String? = null,
            override val singleLineTitle: Boolean = false,
            override val icon: (@Composable () -> Unit)? = null,
            override val enabled: Boolean = true,
        ) : TypedPreference<Boolean>() {
            // A shorter form that names the request key; all other fields take their defaults.
            constructor(key: PreferenceRequest<Boolean>, title: String, summary: String? = null) :
                this(request = key, title = title, summary = summary)
        }

        /**
         * Holds no state: every property is a constant, and enabled is always false.
         */
        class SeekBarPreference : TypedPreference<Float>() {
            override val title = null

            override val summary = null

            override val singleLineTitle = false

            override val icon = null

            override val enabled = false

            /**
             * Any two instances are equal, like a data class with no fields.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is SeekBarPreference
            }

            /**
             * Hashes by class, so equal instances always share a hash code.
             */
            override fun hashCode(): Int = SeekBarPreference::class.hashCode()

            /**
             * Returns the same fixed text for every instance.
             */
            override fun toString() =
                "SeekBarPreference(request=null, title=null, summary=null, singleLineTitle=false, icon=null, enabled=false, valueRange=null, steps=0, valueRepresentation=null)"
        }

        data class ListPreference(
            val request: PreferenceRequest<String>,
            override val title: String,
            override val summary: String? = null,
            override val singleLineTitle: Boolean = false,
            override val icon: (@Composable () -> Unit)? = null,
            override val enabled: Boolean = true,
            val entries: Map<String, String>,
        ) : TypedPreference<String>() {
            /**
             * Maps values to entries, and the other fields keep their defaults.
             */
            constructor(key: PreferenceRequest<String>, title: String, values: Map<String, String>) :
                this(request = key, title = title, entries = values)
        }

        /**
         * Same shape as ListPreference, but its request stores a Set<String>.
         */
        data class MultiSelectListPreference(
            val request: PreferenceRequest<Set<String>>,
            override val title: String,
            override val summary: String? = null,
            override val singleLineTitle: Boolean = false,
            override val icon: (@Composable () -> Unit)? = null,
            override val enabled: Boolean = true,
            val entries: Map<String, String>,
        ) : TypedPreference<Set<String>>()

        /**
         * Uses the same constant, always-equal pattern as SeekBarPreference, but typed to String.
         */
        class DropDownMenuPreference : TypedPreference<String>() {
            override val title = null

            override val summary = null

            override val singleLineTitle = false

            override val icon = null

            override val enabled = false

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is DropDownMenuPreference
            }

            override fun hashCode(): Int = DropDownMenuPreference::class.hashCode()

            override fun toString() =
                "DropDownMenuPreference(request=null, title=null, summary=null, singleLineTitle=false, icon=null, enabled=false, entries=null)"
        }
    }
}
