/*
 * Opens pages for the user: the Play Store listing of a given package tagged with a share
 * referrer, and the privacy policy and terms of use in an in-app web page. The two policy methods
 * configure the WebPageBuilder the same way, with progress shown and the navigation buttons, menu,
 * URL bar and four menu items hidden, and differ only in the title and URL resources.
 */
package account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import base.AppContext;
import browser.WebPageBuilder;
import com.google.android.gms.internal.ads.j90;
import com.velrobex.francecalendar.R;

public final class ShareUtils {

    public static void openPlayStore(Context context, String str) {
        String packageName = context.getPackageName();
        // The referrer value is percent-encoded (%3D for '=', %26 for '&') so it stays a single
        // referrer parameter; it names this app's package as the source, not the package being
        // opened.
        String str2 = "utm_source%3D" + packageName + "%26utm_medium%3Dshare%26utm_campaign%3Dnull";
        Uri parse = Uri.parse("market://details?id=" + str + "&referrer=" + str2);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str + "&referrer=" + str2)));
        }
    }

    public static void showPrivacyPolicy(Context context) {
        WebPageBuilder appBuilder = new WebPageBuilder(context);
        Boolean enabled = Boolean.TRUE;
        appBuilder.progressVisible = enabled;
        appBuilder.hideShareMenuItem();
        appBuilder.hideCopyMenuItem();
        appBuilder.hideOpenWithMenuItem();
        appBuilder.hideRefreshMenuItem();
        Boolean disabled = Boolean.FALSE;
        appBuilder.backButtonVisible = disabled;
        appBuilder.forwardButtonVisible = disabled;
        appBuilder.menuVisible = disabled;
        appBuilder.setThemeColor(j90.e(context));
        appBuilder.urlVisible = disabled;
        // The title is read from the application-wide resources rather than from the passed
        // context.
        appBuilder.title = AppContext.get().getResources().getString(R.string.privacy_policy);
        // The page URL is the prefix resource with the app name resource appended.
        appBuilder.show(context.getString(R.string.privacy_policy_url_prefix) + context.getString(R.string.toolbar_app_name));
    }

    public static void showTermsOfUse(Context context) {
        WebPageBuilder appBuilder = new WebPageBuilder(context);
        Boolean enabled = Boolean.TRUE;
        appBuilder.progressVisible = enabled;
        appBuilder.hideShareMenuItem();
        appBuilder.hideCopyMenuItem();
        appBuilder.hideOpenWithMenuItem();
        appBuilder.hideRefreshMenuItem();
        Boolean disabled = Boolean.FALSE;
        appBuilder.backButtonVisible = disabled;
        appBuilder.forwardButtonVisible = disabled;
        appBuilder.menuVisible = disabled;
        appBuilder.setThemeColor(j90.e(context));
        appBuilder.urlVisible = disabled;
        appBuilder.title = AppContext.get().getResources().getString(R.string.terms_of_use);
        appBuilder.show(context.getString(R.string.terms_of_use_url_prefix) + context.getString(R.string.toolbar_app_name));
    }
}
