/*
 * Builds the ordered list of action items for one year's main screen. Up to two long-weekend
 * entries come first; each appears only when SolnoLixData reports matching data for that year.
 * Twelve month entries follow.
 */
package app.mainscreen;

import android.content.Context;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.data.localdata.SolnoLixData;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.dialog.DialogText;

public final class MainScreenActionItems
{
    public static ArrayList<MainScreenActionItem> buildActionItems(Context baseContext, Locale locale, int year)
    {
        ArrayList<MainScreenActionItem> actionItems = new ArrayList<>();

        if (SolnoLixData.hasSolnoLix(baseContext, year))
        {
            // Type 2 marks the long-weekend entry and type 3 the special one; month entries use
            // the locale-based constructor instead.
            actionItems.add(new MainScreenActionItem(2, new DialogText.ResourceString(R.string.long_weekend), year));
        }

        if (SolnoLixData.hasSolnoLixSpecial(baseContext, year))
        {
            actionItems.add(new MainScreenActionItem(3, new DialogText.ResourceString(R.string.long_weekend_special), year));
        }

        // One item per month
        for (int monthIndex = Calendar.JANUARY; monthIndex <= Calendar.DECEMBER; monthIndex++)
        {
            // Month indexes run from Calendar.JANUARY (0) to DECEMBER (11), so exactly twelve
            // zero-based month items are appended after any long-weekend items.
            actionItems.add(new MainScreenActionItem(locale, monthIndex, year));
        }

        return actionItems;
    }
}
