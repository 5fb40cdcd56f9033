/*
 * Builds an ads activity's screen from a composer and a changed-flags integer. It collects the
 * view model's ad state and lays out the main content. The measurer, layout scope and Boolean
 * state used for that layout are kept in the composer across passes. It then emits the progress,
 * alert and selection dialogs in that order, using state objects taken from the view model's
 * uiState and stored in the composer on the first pass only.
 */
package com.velrobex.yunolibrary.ui.base.ads

import app.ads.AdsLayoutContent
import app.ads.DataManagedBase
import app.ads.LayoutSemantics
import app.ads2.TriState
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.tr_2
import o0.i_2
import o0.p1_2
import r1.r_2
import r2.x_2
import y.g2_2

/**
 * Compose content of an ads activity: the main layout followed by the progress, alert and
 * selection dialogs of the view model's UI state.
 */
class AdsComposeContent(
    private val activity: BaseAdsComposeActivity<DataManagedBase<*, *>>,
) : (i_2, Int) -> Unit {

    override fun invoke(composer: i_2, changed: Int) {
        // Worked: changed = 2 gives 2 and 0xB = 2, so the body runs only if composer.i() returns
        // false; changed = 4 gives 0, which differs from 2, so the body runs whatever composer.i()
        // returns.
        if (changed and 0x0000000B != 0x00000002 || !composer.i()) {
            // The view model's ad state flow is passed together with TriState.DUNNO, and the
            // result is handed to AdsLayoutContent below.
            val adState = tr_2.p(activity.getViewModel().getAdStateFlow(), TriState.DUNNO, null, composer, 2)
            val modifier = g2_2.g(z0.f_2.a_2.a)
            // The object returned here is compared by identity with i_2.a_2.a. Only on a match is
            // a new x_2 created and passed to composer.p, so later passes reuse the same measurer.
            var rememberedMeasurer = f4.b_2.b(composer, -270267499, -3687241)
            val element = i_2.a_2.a
            if (rememberedMeasurer === element) {
                rememberedMeasurer = x_2()
                composer.p(rememberedMeasurer)
            }
            composer.I()
            val measurer = rememberedMeasurer as x_2
            composer.u(-3687241)
            // The same identity test is applied to the layout scope, and then to a Boolean state
            // created with false.
            var rememberedScope = composer.v()
            if (rememberedScope === element) {
                rememberedScope = r2.m_2()
                composer.p(rememberedScope)
            }
            composer.I()
            val layoutScope = rememberedScope as r2.m_2
            composer.u(-3687241)
            var rememberedFlag = composer.v()
            if (rememberedFlag === element) {
                rememberedFlag = tr_2.B(false)
                composer.p(rememberedFlag)
            }
            composer.I()
            // dg0.l receives the scope, the Boolean state and the measurer. Field a of its result
            // is the third argument to r_2.a, and field b goes to AdsLayoutContent.
            val measureResult = dg0.l(layoutScope, rememberedFlag as p1_2<Boolean>, measurer, composer)
            val measurePolicy = measureResult.a
            val onMeasured = measureResult.b
            // LayoutSemantics wraps the same measurer and AdsLayoutContent gets the same
            // layoutScope, so the modifier, content and policy all share the objects stored above.
            r_2.a(
                tr_2.M(modifier, false, LayoutSemantics(measurer)),
                v0.b_2.b(composer, -819893854, AdsLayoutContent(layoutScope, onMeasured, adState, activity)),
                measurePolicy,
                composer,
                48,
                0,
            )
            composer.I()
            // uiState is read on every pass, but each state object below is stored only when
            // composer.v() returns i_2.a_2.a. Later passes keep the first object stored, even if
            // uiState hands out another one.
            val uiState = activity.getViewModel().uiState
            composer.u(-492369756)
            var progressDialogVisibility = composer.v()
            if (progressDialogVisibility === element) {
                progressDialogVisibility = uiState.progressDialogVisibilityState
                composer.p(progressDialogVisibility)
            }
            composer.I()
            // Only the current Boolean of the stored visibility state is passed, read anew on each
            // pass. The nulls, 196608 and 30 are the same for all three dialogs.
            s.h_2.d(
                (progressDialogVisibility as p1_2<Boolean>).value,
                null,
                null,
                null,
                null,
                v0.b_2.b(composer, -819890894, ProgressDialogContent(activity)),
                composer,
                196608,
                30,
            )
            // The alert dialog takes five stored state objects, each fetched by the same identity
            // test: visibility, title, message and the two button texts.
            composer.u(-492369756)
            var alertDialogVisibility = composer.v()
            if (alertDialogVisibility === element) {
                alertDialogVisibility = uiState.alertDialogVisibilityState
                composer.p(alertDialogVisibility)
            }
            composer.I()
            composer.u(-492369756)
            var alertDialogTitle = composer.v()
            if (alertDialogTitle === element) {
                alertDialogTitle = uiState.alertDialogTitleState
                composer.p(alertDialogTitle)
            }
            composer.I()
            composer.u(-492369756)
            var alertDialogMessage = composer.v()
            if (alertDialogMessage === element) {
                alertDialogMessage = uiState.alertDialogMessageState
                composer.p(alertDialogMessage)
            }
            composer.I()
            composer.u(-492369756)
            var alertDialogConfirmButtonText = composer.v()
            if (alertDialogConfirmButtonText === element) {
                alertDialogConfirmButtonText = uiState.alertDialogConfirmButtonTextState
                composer.p(alertDialogConfirmButtonText)
            }
            composer.I()
            composer.u(-492369756)
            var alertDialogDismissButtonText = composer.v()
            if (alertDialogDismissButtonText === element) {
                alertDialogDismissButtonText = uiState.alertDialogDismissButtonTextState
                composer.p(alertDialogDismissButtonText)
            }
            composer.I()
            // AlertDialogContent receives the title, message and button-text state objects
            // themselves rather than their values.
            s.h_2.d(
                (alertDialogVisibility as p1_2<Boolean>).value,
                null,
                null,
                null,
                null,
                v0.b_2.b(
                    composer,
                    -819892056,
                    AlertDialogContent(
                        activity,
                        alertDialogTitle as p1_2<*>,
                        alertDialogMessage as p1_2<*>,
                        alertDialogConfirmButtonText as p1_2<*>,
                        alertDialogDismissButtonText as p1_2<*>,
                    ),
                ),
                composer,
                196608,
                30,
            )
            // The selection dialog repeats the same pattern with visibility, title and action
            // labels.
            composer.u(-492369756)
            var selectionDialogVisibility = composer.v()
            if (selectionDialogVisibility === element) {
                selectionDialogVisibility = uiState.selectionDialogVisibilityState
                composer.p(selectionDialogVisibility)
            }
            composer.I()
            composer.u(-492369756)
            var selectionDialogTitle = composer.v()
            if (selectionDialogTitle === element) {
                selectionDialogTitle = uiState.selectionDialogTitleState
                composer.p(selectionDialogTitle)
            }
            composer.I()
            composer.u(-492369756)
            var selectionDialogActionLabels = composer.v()
            if (selectionDialogActionLabels === element) {
                selectionDialogActionLabels = uiState.selectionDialogActionLabelsState
                composer.p(selectionDialogActionLabels)
            }
            composer.I()
            s.h_2.d(
                (selectionDialogVisibility as p1_2<Boolean>).value,
                null,
                null,
                null,
                null,
                v0.b_2.b(
                    composer,
                    -819888324,
                    SelectionDialogContent(
                        activity,
                        selectionDialogTitle as p1_2<*>,
                        selectionDialogActionLabels as p1_2<*>,
                    ),
                ),
                composer,
                196608,
                30,
            )
        } else {
            // This branch is reached only when changed masked with 0xB equals 2 and composer.i()
            // returns true. No ad state, layout or dialog is emitted in that case.
            composer.D()
        }
    }
}
