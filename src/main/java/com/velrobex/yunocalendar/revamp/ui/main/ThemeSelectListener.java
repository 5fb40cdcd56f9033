/*
 * Dialog item handler that maps the tapped theme label to one of the keys "light", "dark" or
 * "default" and hands it to a callback. When the key differs from the saved theme, it also shows a
 * loading message and queues a ChangeThemeAction.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.j90;
import com.velrobex.francecalendar.R;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import theme.ChangeThemeAction;

public final class ThemeSelectListener implements DialogInterface.OnClickListener {
    public final Main2Activity activity;
    public final Function1<? super String, kotlin.Unit> onThemeSelected;
    /**
     * Labels indexed by the position the dialog reports to onClick, so that index must lie within
     * this array.
     */
    public final CharSequence[] themeNames;

    public ThemeSelectListener(CharSequence[] charSequenceArr, Main2Activity main2Activity, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> setThemeLambda) {
        this.themeNames = charSequenceArr;
        this.activity = main2Activity;
        this.onThemeSelected = setThemeLambda;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str;
        CharSequence[] charSequenceArr = this.themeNames;
        Main2Activity main2Activity = this.activity;
        Function1<? super String, kotlin.Unit> function1 = this.onThemeSelected;
        String charSequence = charSequenceArr[i].toString();
        Context context = main2Activity.getContext();
        // Matching ignores case and compares against localized resource strings. For example, a
        // label equal to the text of R.string.theme_dark, in any case, gives "dark", while an
        // empty or unmatched label gives "default".
        if (TextUtils.isEmpty(charSequence)) {
            str = "default";
        } else if (StringsKt.equals(charSequence, context.getString(R.string.theme_light), true)) {
            str = "light";
        } else if (StringsKt.equals(charSequence, context.getString(R.string.theme_dark), true)) {
            str = "dark";
        } else {
            StringsKt.equals(charSequence, context.getString(R.string.theme_default), true);
            str = "default";
        }
        function1.invoke(str);
        // The key is compared case-insensitively with the saved theme name. If they match, the
        // method returns here and no theme change is queued.
        if (StringsKt.equals(main2Activity.getViewModel2().appSettings.getThemeName(), str, true)) {
            return;
        }
        function1.invoke(str);
        j90.o(main2Activity, "Settings", "Change Theme - " + str);
        main2Activity.showErrorMessage(R.string.loading);
        // ChangeThemeAction is posted to the activity's message handler instead of being run
        // inline, so it executes after this click callback has returned.
        main2Activity.getMessageHandler().post(new ChangeThemeAction(main2Activity, str));
    }
}
