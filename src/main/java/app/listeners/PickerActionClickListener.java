package app.listeners;

import android.view.View;

import com.velrobex.yunocalendar.datecalculator.activities.CalculateDurationResultActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The date calculator result screen's home button (kind 2, target the
 * CalculateDurationResultActivity): closes the screen with RESULT_OK, through the interstitial when
 * one is ready.
 */
public final class PickerActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PickerActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                CalculateDurationResultActivity calculateDurationResultActivity = (CalculateDurationResultActivity) this.target;
                CalculateDurationResultActivity.Companion companion2 = CalculateDurationResultActivity.Companion;
                Intrinsics.checkNotNullParameter(calculateDurationResultActivity, "this$0");
                // -1 is Activity.RESULT_OK. It is set before branching, so both paths carry the
                // same result.
                calculateDurationResultActivity.setResult(-1, null);
                // When the interstitial is ready, only it is shown and this path does not call
                // finish(); otherwise the activity finishes here.
                if (calculateDurationResultActivity.getAdsManager().shouldShowInterstitialAd()) {
                    calculateDurationResultActivity.getAdsManager().showInterstitial(calculateDurationResultActivity, calculateDurationResultActivity.getInterstitialAdUnitId(), false);
                    return;
                } else {
                    calculateDurationResultActivity.finish();
                    return;
                }
        }
    }
}
