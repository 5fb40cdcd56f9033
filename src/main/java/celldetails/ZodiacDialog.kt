/*
 * Shows one Chinese zodiac as a ZodiacCard inside a Compose dialog.
 */
package celldetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import app.ui.zodiac.ZodiacCard

@Composable
fun Show(
    zodiac: ChineseZodiac,
    languageCode: String = "en",
    isSelected: Boolean = false,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // Tapping the card closes the dialog the same way as an outside dismiss, through
        // onDismissRequest.
        ZodiacCard(
            isDialog = true,
            zodiac = zodiac,
            languageCode = languageCode,
            isSelected = isSelected,
            onCardClicked = onDismissRequest
        )
    }
}
