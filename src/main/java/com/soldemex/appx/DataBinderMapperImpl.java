/*
 * Turns layout resource ids into binding objects for this app's data-bound layouts, and turns
 * layout tags and binding field ids back into ids and names. getDataBinder first maps the resource
 * id to a local code from 1 to 26 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root
 * view's tag to equal "layout/<name>_0" before constructing the matching binding, and unknown ids
 * give null. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. collectDependencies adds the
 * base adapters mapper, and all tables are static and filled once when their class is initialized.
 */
package com.soldemex.appx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.databinding.ActivityBoostBindingImpl;
import com.soldemex.appx.databinding.ActivityChangePasswordBindingImpl;
import com.soldemex.appx.databinding.ActivityForgotPasswordBindingImpl;
import com.soldemex.appx.databinding.ActivityLinkedDevicesBindingImpl;
import com.soldemex.appx.databinding.ActivityMainBindingImpl;
import com.soldemex.appx.databinding.ActivityMyAccountBindingImpl;
import com.soldemex.appx.databinding.ActivityPageDetailBindingImpl;
import com.soldemex.appx.databinding.ActivityPremium1BindingImpl;
import com.soldemex.appx.databinding.ActivityPremium2BindingImpl;
import com.soldemex.appx.databinding.ActivityPremium3BindingImpl;
import com.soldemex.appx.databinding.ActivityPremiumSliderBindingImpl;
import com.soldemex.appx.databinding.ActivityPrivacyComeFirstBindingImpl;
import com.soldemex.appx.databinding.ActivityQuestionBindingImpl;
import com.soldemex.appx.databinding.ActivityResetPasswordBindingImpl;
import com.soldemex.appx.databinding.ActivityServerLocationsBindingImpl;
import com.soldemex.appx.databinding.ActivitySettingsBindingImpl;
import com.soldemex.appx.databinding.ActivitySigninBindingImpl;
import com.soldemex.appx.databinding.ActivitySignupBindingImpl;
import com.soldemex.appx.databinding.ActivitySpeedTestBindingImpl;
import com.soldemex.appx.databinding.ActivitySplashBindingImpl;
import com.soldemex.appx.databinding.ActivityWelcomeBindingImpl;
import com.soldemex.appx.databinding.ActivtyAboutUsBindingImpl;
import com.soldemex.appx.databinding.FragmentPremiumSliderBindingImpl;
import com.soldemex.appx.databinding.RowCategoriesBindingImpl;
import com.soldemex.appx.databinding.RowLinkedDevicesBindingImpl;
import com.soldemex.appx.databinding.RowServerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout ids to their generated binding classes, checking each root view's
 * layout tag before creating the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
   * getDataBinder means the layout id is not one of these 26; each code must stay distinct and
   * match exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYBOOST = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYLINKEDDEVICES = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYPAGEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPREMIUM1 = 8;

  private static final int LAYOUT_ACTIVITYPREMIUM2 = 9;

  private static final int LAYOUT_ACTIVITYPREMIUM3 = 10;

  private static final int LAYOUT_ACTIVITYPREMIUMSLIDER = 11;

  private static final int LAYOUT_ACTIVITYPRIVACYCOMEFIRST = 12;

  private static final int LAYOUT_ACTIVITYQUESTION = 13;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYSERVERLOCATIONS = 15;

  private static final int LAYOUT_ACTIVITYSETTINGS = 16;

  private static final int LAYOUT_ACTIVITYSIGNIN = 17;

  private static final int LAYOUT_ACTIVITYSIGNUP = 18;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYWELCOME = 21;

  private static final int LAYOUT_ACTIVTYABOUTUS = 22;

  private static final int LAYOUT_FRAGMENTPREMIUMSLIDER = 23;

  private static final int LAYOUT_ROWCATEGORIES = 24;

  private static final int LAYOUT_ROWLINKEDDEVICES = 25;

  /**
   * Highest code, 26, equals the number of entries used to size both lookup tables.
   */
  private static final int LAYOUT_ROWSERVER = 26;

  /**
   * Keyed by R.layout resource ids and valued by the local codes above; the initial capacity of 26
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Every layout listed here needs a matching case in getDataBinder and a matching tag entry in
    // InnerLayoutIdLookup; a code put here without a case would fall out of the switch and return
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boost, LAYOUT_ACTIVITYBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linked_devices, LAYOUT_ACTIVITYLINKEDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_detail, LAYOUT_ACTIVITYPAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_1, LAYOUT_ACTIVITYPREMIUM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_2, LAYOUT_ACTIVITYPREMIUM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_3, LAYOUT_ACTIVITYPREMIUM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_slider, LAYOUT_ACTIVITYPREMIUMSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_come_first, LAYOUT_ACTIVITYPRIVACYCOMEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_locations, LAYOUT_ACTIVITYSERVERLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activty_about_us, LAYOUT_ACTIVTYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_slider, LAYOUT_FRAGMENTPREMIUMSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_categories, LAYOUT_ROWCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_linked_devices, LAYOUT_ROWLINKEDDEVICES);
    // Last of the 26 puts, one per local code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_server, LAYOUT_ROWSERVER);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in the lookup
   * table. For example, R.layout.row_server maps to code 26, the tag must then be exactly
   * "layout/row_server_0", and a RowServerBindingImpl is built over view. Any other tag, including
   * the tag of another layout, throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module or an unknown id reads as 0 here, which skips every check
    // and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so views of other layouts return null without
      // their tag being inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as an error rather than a miss: it throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: codes 1 to 26 each have a case, and each case either returns
      // or throws, so control leaves the switch only for a code that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOST: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and leads to the exception below instead of a ClassCastException.
          if ("layout/activity_boost_0".equals(tag)) {
            return new ActivityBoostBindingImpl(component, view);
          }
          // Reached when the layout id is right but the view carries another tag, for example
          // "layout/row_server_0" on an activity_boost root.
          throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKEDDEVICES: {
          if ("layout/activity_linked_devices_0".equals(tag)) {
            return new ActivityLinkedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linked_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGEDETAIL: {
          if ("layout/activity_page_detail_0".equals(tag)) {
            return new ActivityPageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM1: {
          if ("layout/activity_premium_1_0".equals(tag)) {
            return new ActivityPremium1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM2: {
          if ("layout/activity_premium_2_0".equals(tag)) {
            return new ActivityPremium2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM3: {
          if ("layout/activity_premium_3_0".equals(tag)) {
            return new ActivityPremium3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMSLIDER: {
          if ("layout/activity_premium_slider_0".equals(tag)) {
            return new ActivityPremiumSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYCOMEFIRST: {
          if ("layout/activity_privacy_come_first_0".equals(tag)) {
            return new ActivityPrivacyComeFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_come_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERLOCATIONS: {
          if ("layout/activity_server_locations_0".equals(tag)) {
            return new ActivityServerLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_signin_0".equals(tag)) {
            return new ActivitySigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if ("layout/activity_speed_test_0".equals(tag)) {
            return new ActivitySpeedTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The tag keeps the layout name exactly as spelled in the resource, so renaming either the
        // resource or this literal breaks the match.
        case  LAYOUT_ACTIVTYABOUTUS: {
          if ("layout/activty_about_us_0".equals(tag)) {
            return new ActivtyAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activty_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMSLIDER: {
          if ("layout/fragment_premium_slider_0".equals(tag)) {
            return new FragmentPremiumSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORIES: {
          if ("layout/row_categories_0".equals(tag)) {
            return new RowCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLINKEDDEVICES: {
          if ("layout/row_linked_devices_0".equals(tag)) {
            return new RowLinkedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_linked_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERVER: {
          if ("layout/row_server_0".equals(tag)) {
            return new RowServerBindingImpl(component, view);
          }
          // Same pattern as every case: a matching tag builds the binding, and anything else
          // throws with the received tag in the message.
          throw new IllegalArgumentException("The tag for row_server is invalid. Received: " + tag);
        }
      }
    }
    // Result for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for an inflated layout with several root views; only views[0] is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first root must carry a tag, else RuntimeException; no binding is
    // constructed in this method, so every path that does not throw ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string to its R.layout id, using 0 when there is no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/row_server_0" returns R.layout.row_server, which getDataBinder then maps to
    // code 26; the nested class and its table are initialized on the first read of sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing entry from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name for a binding id; only id 0 is registered, as "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Callers receive null for unregistered ids; there is no fallback name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one: a single new instance of the base adapters
   * mapper, created afresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares its simple name with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built when sKeys is first read, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 matches BR._all, the only binding id defined.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, keyed by tag string and sized for its 26 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key must equal, character for character, the tag literal of the matching case in
      // getDataBinder, or getLayoutId and getDataBinder stop agreeing on the same layout.
      sKeys.put("layout/activity_boost_0", com.soldemex.appx.R.layout.activity_boost);
      sKeys.put("layout/activity_change_password_0", com.soldemex.appx.R.layout.activity_change_password);
      sKeys.put("layout/activity_forgot_password_0", com.soldemex.appx.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_linked_devices_0", com.soldemex.appx.R.layout.activity_linked_devices);
      sKeys.put("layout/activity_main_0", com.soldemex.appx.R.layout.activity_main);
      sKeys.put("layout/activity_my_account_0", com.soldemex.appx.R.layout.activity_my_account);
      sKeys.put("layout/activity_page_detail_0", com.soldemex.appx.R.layout.activity_page_detail);
      sKeys.put("layout/activity_premium_1_0", com.soldemex.appx.R.layout.activity_premium_1);
      sKeys.put("layout/activity_premium_2_0", com.soldemex.appx.R.layout.activity_premium_2);
      sKeys.put("layout/activity_premium_3_0", com.soldemex.appx.R.layout.activity_premium_3);
      sKeys.put("layout/activity_premium_slider_0", com.soldemex.appx.R.layout.activity_premium_slider);
      sKeys.put("layout/activity_privacy_come_first_0", com.soldemex.appx.R.layout.activity_privacy_come_first);
      sKeys.put("layout/activity_question_0", com.soldemex.appx.R.layout.activity_question);
      sKeys.put("layout/activity_reset_password_0", com.soldemex.appx.R.layout.activity_reset_password);
      sKeys.put("layout/activity_server_locations_0", com.soldemex.appx.R.layout.activity_server_locations);
      sKeys.put("layout/activity_settings_0", com.soldemex.appx.R.layout.activity_settings);
      sKeys.put("layout/activity_signin_0", com.soldemex.appx.R.layout.activity_signin);
      sKeys.put("layout/activity_signup_0", com.soldemex.appx.R.layout.activity_signup);
      sKeys.put("layout/activity_speed_test_0", com.soldemex.appx.R.layout.activity_speed_test);
      sKeys.put("layout/activity_splash_0", com.soldemex.appx.R.layout.activity_splash);
      sKeys.put("layout/activity_welcome_0", com.soldemex.appx.R.layout.activity_welcome);
      sKeys.put("layout/activty_about_us_0", com.soldemex.appx.R.layout.activty_about_us);
      sKeys.put("layout/fragment_premium_slider_0", com.soldemex.appx.R.layout.fragment_premium_slider);
      sKeys.put("layout/row_categories_0", com.soldemex.appx.R.layout.row_categories);
      sKeys.put("layout/row_linked_devices_0", com.soldemex.appx.R.layout.row_linked_devices);
      // Last of 26 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/row_server_0", com.soldemex.appx.R.layout.row_server);
    }
  }
}
