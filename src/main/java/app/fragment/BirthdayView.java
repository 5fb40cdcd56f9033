/*
 * Screen contract for the birthday list: progress, events for a date range, an empty state, search
 * results and the selected date.
 */
package app.fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.ui.base.BaseView;
import app.feedback2.FeedbackItem;

public interface BirthdayView extends BaseView{

    public void showProgress();

    public void hideProgress();

    public void showContacts(String startDate, String endDate, ArrayList<FeedbackItem> eventsList);

    public void showEmptyState();

    public void showSearchResults(String searchTerm, ArrayList<FeedbackItem> matchingEvents);

    public void showDate(Calendar currentSelectedDate, Locale currentLocale);

}
