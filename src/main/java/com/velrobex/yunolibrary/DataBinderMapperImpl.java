/*
 * Maps this module's four layout resources to their binding classes. sLayouts turns an R.layout id
 * into a local code from 1 to 4, and getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" value before constructing the matching binding. Layouts missing from the table
 * yield null, and collectDependencies lists the androidx base adapters mapper as its one
 * dependency.
 */
package com.velrobex.yunolibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import binding.ItemStringBinding;
import binding.ListItemEmptyViewBinding;
import binding.ListItemEmptyViewSmallBinding;
import binding.ListItemEmptyViewWithoutReloadBinding;

import com.velrobex.francecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ITEMSTRING = 1;

    private static final int LAYOUT_LISTITEMEMPTYVIEW = 2;

    private static final int LAYOUT_LISTITEMEMPTYVIEWSMALL = 3;

    private static final int LAYOUT_LISTITEMEMPTYVIEWWITHOUTRELOAD = 4;

    public static final SparseIntArray sLayouts;

    static {
        // The capacity of 4 matches the four entries put below.
        sLayouts = new SparseIntArray(4);
        sLayouts.put(R.layout.item_string, LAYOUT_ITEMSTRING);
        sLayouts.put(R.layout.list_item_empty_view, LAYOUT_LISTITEMEMPTYVIEW);
        sLayouts.put(R.layout.list_item_empty_view_small, LAYOUT_LISTITEMEMPTYVIEWSMALL);
        sLayouts.put(R.layout.list_item_empty_view_without_reload, LAYOUT_LISTITEMEMPTYVIEWWITHOUTRELOAD);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for unknown keys and every local code starts at 1, so id >
        // 0 means the layout belongs here. For example, R.layout.item_string gives 1, while any
        // other layout gives 0 and the method returns null.
        int localizedLayoutId = sLayouts.get(layoutId);
        int id = localizedLayoutId;
        if (id > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout with no tag throws, whereas an unknown layout simply returns
                // null.
                throw new RuntimeException("view must have a tag");
            }
            // Each known layout accepts only its own tag. Any other tag, even one belonging to
            // another of the four layouts, throws IllegalArgumentException instead of falling
            // through to null.
            if (id == LAYOUT_ITEMSTRING) {
                if ("layout/item_string_0".equals(tag)) {
                    return new ItemStringBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_string is invalid. Received: " + tag);
            }

            if (id == LAYOUT_LISTITEMEMPTYVIEW) {
                if ("layout/list_item_empty_view_0".equals(tag)) {
                    return new ListItemEmptyViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_empty_view is invalid. Received: " + tag);
            }

            if (id == LAYOUT_LISTITEMEMPTYVIEWSMALL) {
                if ("layout/list_item_empty_view_small_0".equals(tag)) {
                    return new ListItemEmptyViewSmallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_empty_view_small is invalid. Received: " + tag);
            }

            if (id == LAYOUT_LISTITEMEMPTYVIEWWITHOUTRELOAD) {
                if ("layout/list_item_empty_view_without_reload_0".equals(tag)) {
                    return new ListItemEmptyViewWithoutReloadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_empty_view_without_reload is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view.length == 0) {
            return null;
        }
        // For multi-view input, only the first view's tag is checked, and only for presence; even
        // a known, tagged layout ends at null.
        int id = sLayouts.get(layoutId);
        if (id > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
