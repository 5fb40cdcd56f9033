/*
 * Maps inflated layout resource ids to their generated binding classes. A static table turns each
 * supported layout id into a small index. getDataBinder switches on that index, checks the root
 * view's tag against the tag expected for that layout, and builds the matching binding.
 * collectDependencies adds the base adapters mapper so its bindings are found too. Layouts that
 * are not registered fall through to null.
 */
package com.velrobex.almanac_ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.almanac.databinding.ItemDescriptionTextBinding;
import app.almanac.databinding.ItemHeaderTextBinding;
import app.almanac.databinding.ItemSubHeaderTextBinding;
import app.almanac.databinding.LayoutFragmentDetailsBinding;
import app.almanac.databinding.DayDetailBindingImpl;

import com.velrobex.francecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
     /**
      * Maps each layout id to an index from 1 to 5. SparseIntArray.get returns 0 for an id not in
      * the table, and the callers read 0 as unsupported.
      */
     public static final SparseIntArray layoutIds = new SparseIntArray(5);

     static {
          layoutIds.put(R.layout.item_description_text, 1);
          layoutIds.put(R.layout.item_header_text, 2);
          layoutIds.put(R.layout.item_sub_header_text, 3);
          layoutIds.put(R.layout.layout_fragment_details, 4);
          layoutIds.put(R.layout.layout_yuno_lunar_display, 5);
     }

     @Override
     public final List<DataBinderMapper> collectDependencies() {
          ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
          arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
          return arrayList;
     }

     @Override
     public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
          // For example, item_header_text gives 2, while any layout that is not registered gives 0
          // and goes straight to the null return.
          int i = layoutIds.get(layoutId);
          if (i > 0) {
               Object tag = view.getTag();
               // A registered layout without a tag cannot be matched to a binding, so this is a
               // hard error rather than a null result.
               if (tag == null) {
                    throw new RuntimeException("view must have a tag");
               }
               if (i == 1) {
                    if ("layout/item_description_text_0".equals(tag)) {
                         return new ItemDescriptionTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_description_text is invalid. Received: " + tag);
               } else if (i == 2) {
                    if ("layout/item_header_text_0".equals(tag)) {
                         return new ItemHeaderTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_text is invalid. Received: " + tag);
               } else if (i == 3) {
                    if ("layout/item_sub_header_text_0".equals(tag)) {
                         return new ItemSubHeaderTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sub_header_text is invalid. Received: " + tag);
               } else if (i == 4) {
                    if ("layout/layout_fragment_details_0".equals(tag)) {
                         return new LayoutFragmentDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_fragment_details is invalid. Received: " + tag);
               } else if (i == 5) {
                    // This layout's tag leads to DayDetailBindingImpl, the only entry whose class
                    // name does not follow the layout name.
                    if ("layout/layout_yuno_lunar_display_0".equals(tag)) {
                         return new DayDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_yuno_lunar_display is invalid. Received: " + tag);
               }
          }
          return null;
     }

     @Override
     public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
          // Only the first root view's tag is checked. Even when that check passes, every call
          // with an array ends in null.
          if (viewArr.length != 0 && layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
               throw new RuntimeException("view must have a tag");
          }
          return null;
     }
}
