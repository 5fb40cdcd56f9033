/*
 * Handles a choice in one of two dialogs, picked by actionType: 0 opens the system calendar's
 * insert screen for an all-day event on a given date, and any other value applies a region chosen
 * from a list. What data and target hold depends on the branch, so constructor arguments must
 * match the casts in onClick or a ClassCastException follows.
 */
package app.calendarevents;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import com.google.android.gms.internal.ads.j90;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2ViewModel;
import com.velrobex.yunocalendar.revamp.ui.main.RegionChangedCoroutine;
import com.velrobex.yunocalendar.revamp.ui.main.Main2View;

import coroutines.CoroutineLauncher;
import toast.ToastUtils;
import app.util3.Utils;

import java.util.Date;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int actionType;
    /**
     * A Date in the add-event branch, the Main2Activity in the region branch.
     */
    public final Object data;
    /**
     * The CalendarEventsActivity in the add-event branch, the region currently in use in the
     * region branch.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionType) {
            case 0: {
                Date date = (Date)this.data;
                CalendarEventsActivity calendarEventsActivity = (CalendarEventsActivity)this.target;
                CalendarEventsActivity.Companion companion = CalendarEventsActivity.Companion;
                try {
                    Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("allDay", true).putExtra("beginTime", date.getTime());
                    // The flag is set before startActivity and stays set if that call throws.
                    calendarEventsActivity.getViewModel().openedCalendarApp = true;
                    calendarEventsActivity.startActivity(intent);
                    j90.o(calendarEventsActivity, "Action", "Started Intent to Add Event (Event Screen)");
                    return;
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    ToastUtils.showToast(R.string.calendar_app_missing, calendarEventsActivity);
                    j90.o(calendarEventsActivity, "Error", "Failed to add event because Calendar app is missing.");
                    return;
                }
            }
            default: {
                Main2Activity main2Activity = (Main2Activity)this.data;
                Region region = (Region)this.target;
                int defaultCode = Main2Activity.defaultCode;
                String[] regionIds = main2Activity.getResources().getStringArray(R.array.array_regions_id_include_all);
                // which is the tapped list position, looked up in the region id array, so the
                // dialog's items must be in that array's order.
                Region selectedRegion = Region.regionStringKeyToRegion(regionIds[which]);
                // Picking the region already in use does nothing.
                if (region.getId() == selectedRegion.getId()) break;
                Main2ViewModel main2ViewModel = main2Activity.getViewModel2();
                // Cached data is reset before the region-change coroutine is launched.
                main2ViewModel.getDataManager().resetCachedData();
                CoroutineLauncher.launch(Utils.getViewModelScope(main2ViewModel), null, 0, (scope, continuation) -> new RegionChangedCoroutine(main2ViewModel, selectedRegion).invoke(continuation), 3);
                // The view may be null, so logging and the confirmation message are each skipped
                // when it is.
                Main2View main2View = (Main2View)main2ViewModel.view;
                if (main2View != null) {
                    main2View.logEvent("Changed Region (Main Activity)", new StringBuilder("Changed to ").append(selectedRegion.getName(main2ViewModel.getDataManager().getSessionLanguage())).toString());
                }
                if ((main2View = (Main2View)main2ViewModel.view) == null) break;
                main2View.showErrorMessage(R.string.calendar_updated);
            }
        }
    }

    public DialogActionListener(Object object, int actionType, Object object2) {
        this.actionType = actionType;
        this.data = object;
        this.target = object2;
    }
}
