package app.util3;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.model.Region;

import java.io.File;
import java.time.Instant;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import android.util.TypedValue;

import kotlinx.coroutines.CoroutineScope;

public final class Utils {
    // The notes tabs' years, filled once per process by NotesComposeViewModel.
    public static ArrayList<Integer> allAvailableYearsForNotes;
    public static Date parseIsoDate(String value) {
        // Malformed input throws from Instant.parse, unlike parseDate, which never throws on a
        // parse failure.
        return new Date(Instant.parse(value).toEpochMilli());
    }

    public static Date parseDate(String value, String pattern) {
        // A new SimpleDateFormat per call, since instances of that class are not safe to share
        // across threads.
        DateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(value);
        } catch (ParseException ignored) {
            // On a parse failure the current time is returned, so callers cannot tell a bad string
            // from a real date.
            return new Date();
        }
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    // The colour of ordinary text in the context's theme (textColorPrimary).
    public static int getDefaultTextColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    // The region's label in the language ("fr", "zh_cn"...), as Region.getName picks it.
    public static String getRegionNameForLanguage(Region region, String language) {
        return region.getName(language);
    }

    // The years that have calendar data, ascending: data files are named by the year's offset
    // from 2000 ("25" for 2025), bundled in the assets or downloaded to filesDir/calendar_data.
    public static List<Integer> getAllAvailableYears(Context context) {
        TreeSet<Integer> years = new TreeSet<>();
        try {
            String[] assets = context.getAssets().list("");
            if (assets != null) {
                addYears(years, assets);
            }
        } catch (java.io.IOException ignored) {
            // No readable assets: only downloaded data counts.
        }
        String[] downloaded = new File(context.getFilesDir(), "calendar_data").list();
        if (downloaded != null) {
            addYears(years, downloaded);
        }
        return new ArrayList<>(years);
    }

    private static void addYears(TreeSet<Integer> years, String[] names) {
        for (String name : names) {
            if (!name.isEmpty() && name.length() <= 3 && name.chars().allMatch(Character::isDigit)) {
                years.add(2000 + Integer.parseInt(name));
            }
        }
    }
}
