/*
 * Single callback through which the generated component injects an AlmanacDetailsDialogFragment.
 */
package app.almanac2;

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsDialogFragment;

public interface InjectionListener
{
    void inject(AlmanacDetailsDialogFragment fragment);
}
