/*
 * Navigator type for this screen that adds nothing to BaseView.
 */
package obdator;

import app.ui.base.BaseView;

public interface ObdaTorContract extends BaseView {
}
