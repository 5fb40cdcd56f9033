/*
 * Screen contract for the calendar account dialog: toggle loading and show an account at a list
 * position.
 */
package app.calendaraccount.save;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;

import app.ui.base.BaseView;

public interface CalendarAccountView extends BaseView {
    public void setLoading(boolean loading);
    void showAccount(int position, NcCalendarAccount ncCalendarAccount);
}
