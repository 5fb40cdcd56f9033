/*
 * Shows the exhibition details title in the collapsing toolbar only while the app bar is within 10
 * pixels of fully collapsed, and sets it back to a blank when the bar is expanded again.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrobex.francecalendar.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ExhibitionDetailsActivity activity;
    public final CollapsingToolbarLayout collapsingLayout;
    public int totalScrollRange;
    public boolean titleShown;

    public AppBarOffsetListener(ExhibitionDetailsActivity activity, CollapsingToolbarLayout collapsingLayout) {
        this.activity = activity;
        this.collapsingLayout = collapsingLayout;
        this.titleShown = false;
        // -1 marks the scroll range as not yet read, and the first offset callback fills it in.
        this.totalScrollRange = -1;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (this.totalScrollRange == -1) {
            this.totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        // Offsets run from 0 down to minus the range. With a range of 300, an offset of -295
        // leaves 5 and shows the title, while -200 leaves 100 and blanks it.
        if (this.totalScrollRange + offset <= 10) {
            this.collapsingLayout.setTitle(this.activity.getString(R.string.exhibition_details));
            this.titleShown = true;
        } else if (this.titleShown) {
            this.collapsingLayout.setTitle(" ");
            this.titleShown = false;
        }
    }
}
