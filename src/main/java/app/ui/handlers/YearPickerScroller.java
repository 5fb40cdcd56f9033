/*
 * Runnable that scrolls a YearPickerView to a stored position and pixel offset, then asks the view
 * to lay itself out again.
 */
package app.ui.handlers;

import com.wdullaer.materialdatetimepicker.date.YearPickerView;

public final class YearPickerScroller implements Runnable {

   public final int offset;
   public final int position;
   public final YearPickerView view;

   @Override
   public final void run() {
      final YearPickerView yearPickerView = view;
      final int position1 = position;
      final int offset1 = offset;
      int ignored = YearPickerView.f;
      // Places the item at position offset pixels below the list's top edge; for example (5, 40)
      // shows row five 40 pixels down.
      yearPickerView.setSelectionFromTop(position1, offset1);
      yearPickerView.requestLayout();
   }

    public YearPickerScroller(YearPickerView yearPickerView, int position, int offset) {
        this.view = yearPickerView;
        this.position = position;
        this.offset = offset;
    }

}
