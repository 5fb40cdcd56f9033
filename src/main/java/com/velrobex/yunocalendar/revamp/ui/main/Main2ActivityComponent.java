/*
 * Component interface whose single method injects dependencies into a Main2Activity.
 */
package com.velrobex.yunocalendar.revamp.ui.main;

public interface Main2ActivityComponent {
    void injectActivity(Main2Activity main2Activity);
}
