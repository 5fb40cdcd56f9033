/*
 * Navigation contract for a view: go to a target by action id and fragment tag, or go back.
 */
package app.almanac2;

import app.ui.base.BaseView;

public interface Navigator extends BaseView
{
    void navigateTo(String actionId, String fragmentTag);

    void navigateBack();
}
