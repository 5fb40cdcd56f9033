package ui.decor;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemDecoration allows the application to add a specific offset to different item views within
 * a RecyclerView.
 *
 * <p>This decoration draws the header of the first visible item pinned at the top, pushed up by the
 * next header as it scrolls in.
 */
 public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public StickyHeaderAdapter headerDrawable;
    public int headerHeight;

    public StickyHeaderDecoration(StickyHeaderAdapter headerDrawable) {
        this.headerDrawable = headerDrawable;
    }

    /**
     * Each pass inflates, binds, measures and lays out a fresh header, so the header always
     * matches the current first item.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        View firstView = parent.getChildAt(0);
        // With no children, or when the first child has no adapter position, no header is drawn.
        if (firstView == null) return;

        int firstViewAdapterPosition = parent.getChildAdapterPosition(firstView);
        if (firstViewAdapterPosition == RecyclerView.NO_POSITION) return;

        int headerPos = headerDrawable.getHeaderPositionForItem(firstViewAdapterPosition);

        int layout = headerDrawable.getHeaderLayoutId();

        // Passing parent with attachToRoot false gives the header layout params without adding it
        // to the RecyclerView, so the getLayoutParams() calls below are non-null.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        headerDrawable.bindHeader(headerView, headerPos);
        // Width is fixed to the parent width; height is unspecified, so the header takes its
        // natural height. Padding is subtracted below.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

        headerView.measure(childWidth, childHeight);
        // headerHeight is stored here because the loop below uses it.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerHeight = headerView.getMeasuredHeight());

        int headerViewBottom = headerView.getBottom();
        View nextHeaderView = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);

            int extraSpace = headerPos != i && headerDrawable.isHeaderPosition(childPosition) ? headerHeight - child.getHeight() : 0;
            int childBottom = child.getTop() > 0 ? child.getBottom() + extraSpace : child.getBottom();

            // Picks the first child whose span crosses the header's bottom line. For example, with
            // the header bottom at 80, a child at 60–120 is picked.
            if (childBottom > headerViewBottom && child.getTop() <= headerViewBottom) {
                nextHeaderView = child;
                break;
            }
        }

        // If that child is a header, the pinned header is pushed up by it. A next header at top 50
        // with an 80 px header gives translateY = -30.
        if (nextHeaderView != null && headerDrawable.isHeaderPosition(parent.getChildAdapterPosition(nextHeaderView))) {
            canvas.save();
            int translateY = nextHeaderView.getTop() - headerView.getHeight();
            canvas.translate(0, translateY);
            headerView.draw(canvas);
            canvas.restore();
        } else {
            // Otherwise the header stays pinned at the top.
            canvas.save();
            canvas.translate(0, 0);
            headerView.draw(canvas);
            canvas.restore();
        }
    }


    public interface StickyHeaderAdapter {
        boolean isHeaderPosition(int adapterPosition);

        /**
         * Bind the data for a given header position to a given header view.
         */
        void bindHeader(View headerView, int headerPosition);

        /**
         * Get the position of the header item for a given item position.
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * Get the layout resource id of the header view.
         */
        int getHeaderLayoutId();
    }

    /** The same adapter as StickyHeaderAdapter under the discovery list's shorter names. */
    public interface SolarTermListener extends StickyHeaderAdapter {
        boolean isHeader(int position);

        int getHeaderPosition(int position);

        @Override
        default boolean isHeaderPosition(int adapterPosition) {
            return isHeader(adapterPosition);
        }

        @Override
        default int getHeaderPositionForItem(int itemPosition) {
            return getHeaderPosition(itemPosition);
        }
    }
}
