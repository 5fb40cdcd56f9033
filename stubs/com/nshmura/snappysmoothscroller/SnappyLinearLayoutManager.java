// Stand-in for snappysmoothscroller's SnappyLinearLayoutManager, which no registry here serves: a
// LinearLayoutManager whose smooth scrolls leave the target item at the snap position, taking at most
// the seek duration to travel and the snap duration to settle.
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyLinearLayoutManager extends LinearLayoutManager {
    private SnapType snapType = SnapType.VISIBLE;
    private int snapDuration = 100;
    private int seekDuration = 100;

    /**
     * Takes no Context, unlike the library's SnappyLinearLayoutManager, whose constructors take
     * one.
     */
    public SnappyLinearLayoutManager() {
        super((Context) null);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    public void setSnapDuration(int snapDuration) {
        this.snapDuration = snapDuration;
    }

    public void setSeekDuration(int seekDuration) {
        this.seekDuration = seekDuration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                return snapPreference();
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return snapPreference();
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                if (snapType == SnapType.CENTER) {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.max(1, Math.min(super.calculateTimeForScrolling(dx), seekDuration));
            }

            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return Math.max(1, snapDuration);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private int snapPreference() {
        switch (snapType) {
            case START:
                return LinearSmoothScroller.SNAP_TO_START;
            case END:
                return LinearSmoothScroller.SNAP_TO_END;
            default:
                return LinearSmoothScroller.SNAP_TO_ANY;
        }
    }
}
