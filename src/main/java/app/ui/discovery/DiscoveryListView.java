/*
 * Contract for the discovery list screen: show or extend discovery items, show an empty state, and
 * handle a tapped item with its position.
 */
package app.ui.discovery;

import app.ui.base.BaseView;

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;

import java.util.ArrayList;

public interface DiscoveryListView extends BaseView {

    void showEmptyView();

    void showItems(ArrayList<DiscoverySimplified> items);

    void appendItems(ArrayList<DiscoverySimplified> items);

    void onDiscoveryClicked(int position, DiscoverySimplified discovery);
}
