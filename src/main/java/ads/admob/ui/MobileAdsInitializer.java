/*
 * Runs once the Mobile Ads SDK reports that initialization is complete. It logs the event, then
 * installs a global request configuration that registers a fixed list of device IDs as test
 * devices. It also silences ad audio by setting the app volume to zero and turning on the muted
 * flag.
 */
package ads.admob.ui;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import app.util2.Logger2;

public final class MobileAdsInitializer implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        Logger2.log("initSdk: onInitializationComplete");
        // The six IDs go unchanged into setTestDeviceIds. Arrays.asList wraps them in a fixed-size
        // list.
        List<String> testDeviceIds = Arrays.asList(
                "B3EEABB8EE11C2BE770B684D95219ECB", "CE865E7A0916D5ECB9EFFAB58D08DBB3",
                "894AE43DCB0C543735C4729DFF7A1356", "13213F254A51A9BF925114689B0E7B60",
                "67F54D036F6FF0CFFEFF7E9C69877DD6", "9749226C9478711EEA1708F368831B93"
        );
        // The configuration is built and applied inside this callback, so it takes effect only
        // after the SDK has finished initializing.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.setAppVolume(0.0f);
        MobileAds.setAppMuted(true);
    }
}
