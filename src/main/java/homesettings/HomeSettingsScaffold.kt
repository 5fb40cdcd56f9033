/*
 * Builds the home-settings top app bar from the shared title and actions lambdas, with the back
 * button and an on-primary container color.
 */
package homesettings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import theme.getOnPrimaryColor

/**
 * Opt-in is required because Material3 TopAppBar is experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeSettingsScaffold(onBackClick: () -> Unit) {
    TopAppBar(
        title = titleLambda,
        navigationIcon = { HomeSettingsTopBar(onBackClick) },
        actions = actionsLambda,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = getOnPrimaryColor())
    )
}
