/*
 * Lays out a scrollable column with one button per region and passes the region of a clicked
 * button to onRegionSelected. The default modifier brings its own scroll state, so a caller
 * passing another modifier gets scrolling only if it adds it.
 */
package com.velrobex.yunocalendar.revamp.ui.solnolix

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrobex.yunocalendar.model.Region

@Composable
fun regionSelector(
    modifier: Modifier = Modifier.fillMaxWidth().fillMaxHeight().verticalScroll(rememberScrollState()),
    regions: List<Region>,
    context: Context,
    onRegionSelected: (Region) -> Unit
) {
    Column(modifier = modifier) {
        // Buttons follow the list order, and an empty list leaves the column empty.
        regions.forEach { region ->
            Button(onClick = {
                onRegionSelected(region)
            }, modifier = Modifier.padding(8.dp).wrapContentSize()) {
                // The label comes from region.getName, which is why a context is passed in.
                Text(region.getName(context), color = Color.White)
            }
        }
    }
}
