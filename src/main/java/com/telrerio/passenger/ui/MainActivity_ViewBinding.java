/*
 * Binds the views of MainActivity's layout to its fields and later clears them. Construction looks
 * up each id under the source view and stores the typed view in the matching field of the
 * activity. unbind sets every one of those fields back to null and drops the activity reference.
 * The binding is one-shot: after unbind it holds no target, and a second unbind throws.
 */
package com.telrerio.passenger.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; the constructor sets it, and unbind nulls it and uses
   * that null to detect a repeat call.
   */
  private MainActivity target;

  /**
   * Searches the activity's whole window by passing its decor view as the source, so the content
   * view must already be set or every lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is absent under source or the found view has another type, so a
   * layout lacking any one of these views fails here instead of leaving a null field.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message; field names do not always follow
    // the id, e.g. allTitleText is read from main_title_text.
    target.allTitleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'allTitleText'", TextView.class);
    target.allTitleTextImg = Utils.findRequiredViewAsType(source, R.id.main_title_text_img, "field 'allTitleTextImg'", ImageView.class);
    target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.main_title_back, "field 'allTitleBack'", ImageView.class);
    target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.main_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabLayout, "field 'mainTabLayout'", TabLayout.class);
    // mapView is only stored here; nothing in this class drives its lifecycle.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // These R.id names keep the capital M of their resource ids, and so do the fields, so a rename
    // on either side has to be mirrored in this line and in unbind.
    target.MainBottomInnerTimeTv = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_timeTv, "field 'MainBottomInnerTimeTv'", TextView.class);
    target.MainBottomInnerTimeLayout = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_timeLayout, "field 'MainBottomInnerTimeLayout'", LinearLayout.class);
    target.MainBottomInnerStartTv = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_startTv, "field 'MainBottomInnerStartTv'", TextView.class);
    target.MainBottomInnerStartLayout = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_startLayout, "field 'MainBottomInnerStartLayout'", LinearLayout.class);
    target.MainBottomInnerEndTv = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_endTv, "field 'MainBottomInnerEndTv'", TextView.class);
    target.MainBottomInnerEndLayout = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_endLayout, "field 'MainBottomInnerEndLayout'", LinearLayout.class);
    target.MainBottomInnerRv = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_rv, "field 'MainBottomInnerRv'", RecyclerView.class);
    target.MainBottomInnerSml = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_sml, "field 'MainBottomInnerSml'", SmartRefreshLayout.class);
    target.mainNestedView = Utils.findRequiredViewAsType(source, R.id.main_nested_view, "field 'mainNestedView'", NestedScrollView.class);
    target.mainNestedInnerView = Utils.findRequiredViewAsType(source, R.id.main_nested_inner_view, "field 'mainNestedInnerView'", LinearLayout.class);
    target.mainBottomLayoutTab = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_tab, "field 'mainBottomLayoutTab'", TabLayout.class);
    target.mainNestedCoordinator = Utils.findRequiredViewAsType(source, R.id.main_nested_coordinator, "field 'mainNestedCoordinator'", CoordinatorLayout.class);
    target.mainCenterLayout = Utils.findRequiredViewAsType(source, R.id.main_center_layout, "field 'mainCenterLayout'", LinearLayout.class);
    // The nav_ and drawer_ views are looked up under the same source as the rest, so they must sit
    // inside this activity's view tree too.
    target.navHeadPortrait = Utils.findRequiredViewAsType(source, R.id.nav_head_portrait, "field 'navHeadPortrait'", ImageView.class);
    target.navName = Utils.findRequiredViewAsType(source, R.id.nav_name, "field 'navName'", TextView.class);
    target.drawerMyStroke = Utils.findRequiredViewAsType(source, R.id.drawer_my_stroke, "field 'drawerMyStroke'", LinearLayout.class);
    target.drawerMyWallet = Utils.findRequiredViewAsType(source, R.id.drawer_my_wallet, "field 'drawerMyWallet'", LinearLayout.class);
    target.drawerMyCenter = Utils.findRequiredViewAsType(source, R.id.drawer_my_center, "field 'drawerMyCenter'", LinearLayout.class);
    target.drawerMyService = Utils.findRequiredViewAsType(source, R.id.drawer_my_service, "field 'drawerMyService'", LinearLayout.class);
    target.drawerMySetting = Utils.findRequiredViewAsType(source, R.id.drawer_my_setting, "field 'drawerMySetting'", LinearLayout.class);
    target.mainDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mainDrawer'", DrawerLayout.class);
    target.navPersonalLayout = Utils.findRequiredViewAsType(source, R.id.nav_personal_layout, "field 'navPersonalLayout'", LinearLayout.class);
    // Lookups are independent, each writing its own field, so their order carries no meaning and
    // new ones can go anywhere in the list.
    target.MainBottomInnerFlightTv = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_flightTv, "field 'MainBottomInnerFlightTv'", TextView.class);
    target.MainBottomInnerFlightLayout = Utils.findRequiredViewAsType(source, R.id.Main_bottom_inner_flightLayout, "field 'MainBottomInnerFlightLayout'", LinearLayout.class);
    target.tvMainBottomFlightDate = Utils.findRequiredViewAsType(source, R.id.tvMainBottomFlightDate, "field 'tvMainBottomFlightDate'", TextView.class);
    target.mainNestedInnerCenter = Utils.findRequiredViewAsType(source, R.id.main_nested_inner_center, "field 'mainNestedInnerCenter'", ImageView.class);
  }

  /**
   * After this the activity's fields no longer point at any view, so activity code that still
   * reads them will see null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from this point on.
    this.target = null;

    // Every field assigned in the constructor is reset here; a view added to one list must be
    // added to the other.
    target.allTitleText = null;
    target.allTitleTextImg = null;
    target.allTitleBack = null;
    target.allTitleRightIcon = null;
    target.mainTabLayout = null;
    target.mapView = null;
    target.MainBottomInnerTimeTv = null;
    target.MainBottomInnerTimeLayout = null;
    target.MainBottomInnerStartTv = null;
    target.MainBottomInnerStartLayout = null;
    target.MainBottomInnerEndTv = null;
    target.MainBottomInnerEndLayout = null;
    target.MainBottomInnerRv = null;
    target.MainBottomInnerSml = null;
    target.mainNestedView = null;
    target.mainNestedInnerView = null;
    target.mainBottomLayoutTab = null;
    target.mainNestedCoordinator = null;
    target.mainCenterLayout = null;
    target.navHeadPortrait = null;
    target.navName = null;
    target.drawerMyStroke = null;
    target.drawerMyWallet = null;
    target.drawerMyCenter = null;
    target.drawerMyService = null;
    target.drawerMySetting = null;
    // mainDrawer is cleared like the rest; nothing here closes the drawer or detaches listeners
    // first.
    target.mainDrawer = null;
    target.navPersonalLayout = null;
    target.MainBottomInnerFlightTv = null;
    target.MainBottomInnerFlightLayout = null;
    target.tvMainBottomFlightDate = null;
    target.mainNestedInnerCenter = null;
  }
}
