/*
 * A ViewHolder that shows one DiscoverySimplified item. Each bind wraps the item and the source
 * string in a new DiscoveryCategoryViewModel and hands it to the SingleTextBinding2 layout.
 */
package discovery;

import app.ui.base.BindableViewHolder;

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;

import app.databinding.SingleTextBinding2;

public final class DiscoveryItemBinder extends BindableViewHolder<DiscoverySimplified> {

    public static final int viewType = 0;

    public SingleTextBinding2 host;
    public String source;

    /**
     * Creates binding to host.
     */
    public DiscoveryItemBinder(SingleTextBinding2 host, String source) {
        super(host.getRoot());
        this.host = host;
        this.source = source;
    }

    @Override
    public final void bind(int position, DiscoverySimplified data) {
        DiscoveryCategoryViewModel vm = new DiscoveryCategoryViewModel(data, source);

        host.setViewModel(vm);
        // Applies the new view model right away, so the row shows this item without waiting for
        // the next frame.
        host.executePendingBindings();
    }
}
