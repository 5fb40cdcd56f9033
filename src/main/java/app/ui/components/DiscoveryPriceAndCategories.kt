/*
 * Shows a discovery's price and categories as two stacked blocks. A row holds a price label and
 * the formatted cost. Under it a column lists the subcategories and the category name, both
 * localized by the language code. When the cost has no value the price is an empty string and the
 * label is blanked too, so the row stays in the layout but shows nothing.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.android.gms.internal.ads.getNameFromLanguageCode
import com.google.android.gms.internal.ads.getSubcategoriesAsString
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import java.text.NumberFormat

@Composable
fun ConstraintLayoutScope.DiscoveryPriceAndCategories(
    discovery: DiscoverySimplified,
    languageCode: String
) {
  val (priceRef, categoryRef) = createRefs()
  val price =
    if (discovery.cost?.value != null) {
      // getCurrencyInstance without an argument takes symbol placement and separators from the
      // device's default locale, not from languageCode.
      val nf: NumberFormat = NumberFormat.getCurrencyInstance()
      // Example: with a US default locale and code EUR, 12.5 formats as "€12.50".
      nf.maximumFractionDigits = 2
      // The code must be a valid ISO 4217 currency code, or Currency.getInstance throws.
      nf.currency = java.util.Currency.getInstance(discovery.cost!!.code)
      nf.format(discovery.cost!!.value!!.toDouble())
    } else ""

  Row(
      modifier = Modifier
          .constrainAs(priceRef) {
            top.linkTo(parent.top)
            // The price row and the category column link to each other's edges, forming a vertical
            // chain.
            bottom.linkTo(categoryRef.top)
          },
      verticalAlignment = Alignment.CenterVertically
  ) {

    // The label is tied to the price so that it never shows without an amount.
    Text(
        text = if (!price.isBlank())
          stringResource(R.string.discover_screen_price_label) else "",
        modifier = Modifier
            .padding(all = 2.dp),
        color = colorResource(R.color.text_secondary),
        fontSize = 12.sp
    )

    Text(
        text = price,
        color = colorResource(R.color.discovery_price),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
  }
  Column(
      modifier = Modifier
          .padding(vertical = 2.dp)
          .constrainAs(categoryRef) {
            top.linkTo(priceRef.bottom)
          }
  ) {

    // Subcategories are joined into a single localized string and shown above the main category
    // name.
    Text(
        text = getSubcategoriesAsString(languageCode, discovery.category.subcategories),
        modifier = Modifier,
        color = colorResource(R.color.text_secondary),
        fontSize = 12.sp
    )

    Text(
        text = discovery.category.getNameFromLanguageCode(languageCode),
        modifier = Modifier,
        color = colorResource(R.color.text_secondary),
        fontSize = 12.sp
    )

  }
}
