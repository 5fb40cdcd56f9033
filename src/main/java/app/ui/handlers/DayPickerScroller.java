/*
 * Runnable that moves a DayPickerView's LinearLayoutManager to a stored position, then notifies
 * the view's listener, if one is set, with that position.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

public final class DayPickerScroller implements Runnable {

   public final int position;
   public final DayPickerView view;

   @Override
   public final void run() {
      final DayPickerView dayPickerView = view;
      final int position1 = position;
      int ignored = DayPickerView.i1;
      // The picker's layout manager must be a LinearLayoutManager for this cast and the field
      // writes below.
      LinearLayoutManager layoutManager = (LinearLayoutManager) dayPickerView.getLayoutManager();
      // set the pending scroll position with no offset, drop any saved anchor and relayout
      layoutManager.x = position1;
      layoutManager.y = 0;
      LinearLayoutManager.SavedState savedState = layoutManager.z;
      if (savedState != null) {
         savedState.a = -1;
      }
      layoutManager.v0();
      dayPickerView.k0(dayPickerView.d1);
      DayPickerView.a_2 listener = dayPickerView.g1;
      // With no listener set, only the scroll happens; a set listener must be a DayPickerGroup,
      // and it receives the original position.
      if (listener != null) {
         ((DayPickerGroup) listener).a(position);
      }

   }

    public DayPickerScroller(DayPickerView dayPickerView, int position) {
        this.view = dayPickerView;
        this.position = position;
    }

}
