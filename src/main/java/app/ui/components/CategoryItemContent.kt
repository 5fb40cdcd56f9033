/*
 * Builds the item content lambda for a lazy list of category cards.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.velrobex.yunocalendar.revamp.data.remote.model.Category
import y.g2_2

internal fun CategoryItemContent(
    categories: List<Category>,
    parentFraction: Float,
    horizontalPadding: Float,
    label: String,
    onClick: () -> Unit,
    onCategorySelected: (Category) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    // The returned lambda reads the category at the given index, so an index outside the list
    // throws. Every card gets the same size fraction, symmetric horizontal padding in dp, the same
    // click callbacks and the same label.
    return { index ->
        val category = categories[index]
        CategoryCard(
            category = category,
            modifier = g2_2.f(a(parentFraction)).padding(
                start = horizontalPadding.dp,
                end = horizontalPadding.dp
            ),
            onClick = onClick,
            onCategorySelected = onCategorySelected,
            label = label
        )
    }
}
