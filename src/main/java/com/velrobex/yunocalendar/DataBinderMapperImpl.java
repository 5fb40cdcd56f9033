/*
 * Turns a layout resource id and an inflated root view into the generated ViewDataBinding object
 * for that layout. The static table maps each resource id to a small index from 1 to 41.
 * getDataBinder switches on that index, then checks the view's tag string to confirm which layout
 * file produced the view, and for one layout which configuration variant, before it builds the
 * matching binding class. Ids not in the table give null, while known ids with a missing or
 * unexpected tag throw. collectDependencies names three further mappers for the data binding
 * runtime to consult alongside this one.
 */
package com.velrobex.yunocalendar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountDeleteBinding;
import app.databinding.ActivityRalbeLiaBinding;
import app.databinding.ActivityAlmanacBinding;
import app.databinding.ActivityCalendarEventsBinding;
import app.databinding.ActivityChangePasswordBinding;
import app.databinding.ActivityDiscoverySearchBinding;
import app.databinding.ActivityOnBoardingBinding;
import app.databinding.ActivityReferralBinding;
import app.databinding.ActivityObdaTorBinding;
import app.databinding.ActivityRegionRegionPickerBinding;
import app.databinding.ActivityRegionZonePickerBinding;
import app.databinding.ActivitySolarTermsBinding;
import app.databinding.ActivityVerifyAccountBinding;
import app.databinding.AirportCardBinding;
import app.databinding.CalendarAccountBinding;
import app.databinding.CalendarAccountItemBinding;
import app.databinding.CalendarEventsBinding;
import app.databinding.CalendarItemBindingImpl;
import app.databinding.DialogFragmentAzanBinding;
import app.databinding.MeldeLorBindingImpl;
import app.databinding.DiscoveryListBinding;
import app.databinding.DiscoveryListItemBinding;
import app.databinding.FlightSearchBinding;
import app.databinding.FragmentDetailsBinding;
import app.databinding.FragmentExhibitionListBinding;
import app.databinding.FragmentYunoLunarDisplayBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ItemAirportBinding;
import app.databinding.ItemDiscoverySimplifiedBinding;
import app.databinding.ItemDiscoverySimplifiedHeaderBinding;
import app.databinding.ItemSolarTermBinding;
import app.databinding.ItemSolarTermHeaderBinding2;
import app.databinding.ItemTextBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginEmailBinding2;
import app.databinding.NotificationDialogBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.PhotoViewPagerBinding;
import app.databinding.RegistrationFormBinding;
import app.databinding.RegistrationHeaderBinding;
import app.databinding.SplashBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own; all lookup data lives in the static layoutIds table, which
 * is filled once in the static initializer, so every instance behaves the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal indices used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as not one of these layouts. Entries run in alphabetical order of layout name, and
    // each number must equal a case label in getDataBinder: for example, activity_almanac is put
    // with 3, and case 3 builds ActivityAlmanacBinding. The initial capacity of 41 equals the
    // number of entries, so filling the table never grows it.
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_account, 1);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_airport_search, 2);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_almanac, 3);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_calendar_events, 4);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_change_password, 5);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_discovery_details, 6);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_discovery_list, 7);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_discovery_search, 8);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_flight_search, 9);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_login, 10);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_login_email, 11);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_on_boarding, 12);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_photo_view_pager, 13);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_referral, 14);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_referral_form, 15);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_region_additional_info_region_picker, 16);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_region_additional_info_zone_picker, 17);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_registration, 18);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_solar_terms, 19);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_splash, 20);
    layoutIds.put(com.velrobex.francecalendar.R.layout.activity_verify_account, 21);
    layoutIds.put(com.velrobex.francecalendar.R.layout.dialog_fragment_almanac_details, 22);
    layoutIds.put(com.velrobex.francecalendar.R.layout.dialog_fragment_azan, 23);
    layoutIds.put(com.velrobex.francecalendar.R.layout.dialog_fragment_calendar_account, 24);
    layoutIds.put(com.velrobex.francecalendar.R.layout.dialog_fragment_notification, 25);
    layoutIds.put(com.velrobex.francecalendar.R.layout.fragment_discovery_list_item, 26);
    layoutIds.put(com.velrobex.francecalendar.R.layout.fragment_exhibition_list, 27);
    layoutIds.put(com.velrobex.francecalendar.R.layout.fragment_yuno_lunar_display, 28);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_airport, 29);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_calendar_account, 30);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_calendar_notes_2_header, 31);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_cometari_airport, 32);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_discovery_image, 33);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_discovery_simplified, 34);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_discovery_simplified_footer, 35);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_discovery_simplified_header, 36);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_exhibition, 37);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_nc_calendar_event, 38);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_nc_calendar_event_separator, 39);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_solar_term, 40);
    layoutIds.put(com.velrobex.francecalendar.R.layout.item_solar_term_header, 41);
  }

  /**
   * Builds a new list on every call. It holds the base-adapter mapper from the androidx data
   * binding library and the mappers of two other packages, so the runtime can also resolve
   * bindings for layouts this table does not hold.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below; a fourth add would still work, because the
    // list simply grows.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrobex.almanac_ui.DataBinderMapperImpl());
    result.add(new com.velrobex.yunolibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root entry point. It returns null when layoutId is not in the table. Otherwise it
   * returns a new binding built from component and view, or it throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from layoutIds gives 0 here, which skips every check below. For example, a
    // layout handled by one of the dependency mappers returns null without the view being touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The table stores only values from 1 to 41, so a positive result means the id is one of this
    // module's layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views from other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException before any case runs. A non-null but
      // unexpected tag instead fails inside its case with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal of the form "layout/<name>_0". A tag that is
      // not a String therefore just fails the comparison and reaches the throw, with its toString
      // in the message.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the folder prefix and the "_0" suffix. For
          // instance, a view tagged "layout/activity_account_1" fails here, and case 1 throws with
          // that tag in the message.
          if ("layout/activity_account_0".equals(tag)) {
            return new AccountDeleteBinding(component, view);
          }
          // The message names both the expected layout and the tag actually received, which shows
          // which layout a mismatched view really came from.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_airport_search_0".equals(tag)) {
            return new ActivityRalbeLiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_airport_search is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_almanac_0".equals(tag)) {
            return new ActivityAlmanacBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_almanac is invalid. Received: " + tag);
        }
        // This is the only layout with two accepted tags. A view tagged
        // "layout/activity_calendar_events_0" gets ActivityCalendarEventsBinding, while one tagged
        // "layout-land/activity_calendar_events_0" gets CalendarEventsBinding. The returned type
        // thus depends on which resource folder the view was inflated from, and a cast to either
        // class fails for views of the other variant.
        case  4: {
          if ("layout/activity_calendar_events_0".equals(tag)) {
            return new ActivityCalendarEventsBinding(component, view);
          }
          if ("layout-land/activity_calendar_events_0".equals(tag)) {
            return new CalendarEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar_events is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // The binding class built for each layout is fixed by its case line, not derived from the
        // layout name; the same holds in cases such as 2, 15, 22 and 37. Renaming a binding class
        // therefore means changing its import and its case together.
        case  6: {
          if ("layout/activity_discovery_details_0".equals(tag)) {
            return new MeldeLorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_details is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_discovery_list_0".equals(tag)) {
            return new DiscoveryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_discovery_search_0".equals(tag)) {
            return new ActivityDiscoverySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_search is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_flight_search_0".equals(tag)) {
            return new FlightSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flight_search is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_login_email_0".equals(tag)) {
            return new LoginEmailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_photo_view_pager_0".equals(tag)) {
            return new PhotoViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view_pager is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_referral_form_0".equals(tag)) {
            return new ActivityObdaTorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral_form is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_region_additional_info_region_picker_0".equals(tag)) {
            return new ActivityRegionRegionPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_additional_info_region_picker is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_region_additional_info_zone_picker_0".equals(tag)) {
            return new ActivityRegionZonePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_additional_info_zone_picker is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new RegistrationFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_solar_terms_0".equals(tag)) {
            return new ActivitySolarTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_solar_terms is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_verify_account_0".equals(tag)) {
            return new ActivityVerifyAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/dialog_fragment_almanac_details_0".equals(tag)) {
            return new FragmentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_almanac_details is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_fragment_azan_0".equals(tag)) {
            return new DialogFragmentAzanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_azan is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/dialog_fragment_calendar_account_0".equals(tag)) {
            return new CalendarAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_calendar_account is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/dialog_fragment_notification_0".equals(tag)) {
            return new NotificationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_notification is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_discovery_list_item_0".equals(tag)) {
            return new DiscoveryListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery_list_item is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_exhibition_list_0".equals(tag)) {
            return new FragmentExhibitionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exhibition_list is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_yuno_lunar_display_0".equals(tag)) {
            return new FragmentYunoLunarDisplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yuno_lunar_display is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_airport_0".equals(tag)) {
            return new ItemAirportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_airport is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_calendar_account_0".equals(tag)) {
            return new CalendarAccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_account is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_calendar_notes_2_header_0".equals(tag)) {
            return new RegistrationHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_notes_2_header is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_cometari_airport_0".equals(tag)) {
            return new AirportCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cometari_airport is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_discovery_image_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_image is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_discovery_simplified_0".equals(tag)) {
            return new ItemDiscoverySimplifiedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_simplified is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_discovery_simplified_footer_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_simplified_footer is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_discovery_simplified_header_0".equals(tag)) {
            return new ItemDiscoverySimplifiedHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_simplified_header is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_exhibition_0".equals(tag)) {
            return new CalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exhibition is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_nc_calendar_event_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nc_calendar_event is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_nc_calendar_event_separator_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nc_calendar_event_separator is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_solar_term_0".equals(tag)) {
            return new ItemSolarTermBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solar_term is invalid. Received: " + tag);
        }
        // Index 41 is the highest in the table. A new layout needs a put with the next free index
        // in the static block and a case with the same number here; without the case, a known id
        // with any tag falls through the switch and gets null.
        case  41: {
          if ("layout/item_solar_term_header_0".equals(tag)) {
            return new ItemSolarTermHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solar_term_header is invalid. Received: " + tag);
        }
      }
    }
    // With the current table this runs only for ids absent from layoutIds, since each case from 1
    // to 41 either returns or throws.
    return null;
  }

  /**
   * Multi-root entry point. It checks the tag the same way but constructs nothing, so for any
   * input it returns null or throws; none of the 41 layouts gets a binding through this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so views[0] below is never read out of
    // range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // The same rule applies as in the single-view overload: 0 means the id is not in the table,
    // and null is returned without reading any view.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other roots are never read.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, even though a tagged root still leads
      // to null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
