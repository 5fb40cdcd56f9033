package obdator;

import mvvm.BaseView;

/**
 * Navigator type for the referral form; it adds nothing to BaseView.
 */
public interface ObdaTorContract extends BaseView {
}
