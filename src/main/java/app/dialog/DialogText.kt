package app.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class DialogText {

    data class DynamicString(val value: String) : DialogText()
    /**
     * Not a data class, so equal resId and args still compare unequal. The args are the format
     * arguments.
     */
    class ResourceString(@StringRes val resId: Int, vararg val args: Any) : DialogText()

    fun resolve(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is ResourceString -> context.getString(resId, *args)
        }
    }

    /**
     * Resolves during composition; use resolve(context) outside it.
     */
    @Composable
    fun resolveCompose(): String {
        return when (this) {
            is DynamicString -> value
            is ResourceString -> stringResource(resId, *args)
        }
    }

    /** Same as [resolveCompose], under the names the card composables and screens use. */
    @Composable
    fun asString(): String = resolveCompose()

    @Composable
    fun resolve(): String = resolveCompose()

    companion object {
        /** Same as [ResourceString], under the name some screens use. */
        fun StringResource(@StringRes resId: Int, vararg args: Any): DialogText = ResourceString(resId, *args)

        /** Same as [DynamicString], under the name the home cards use. */
        fun Plain(value: String): DialogText = DynamicString(value)
    }
}
