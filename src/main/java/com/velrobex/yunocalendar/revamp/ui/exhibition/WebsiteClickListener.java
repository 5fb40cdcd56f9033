/*
 * On click, opens the exhibition's website through a view intent for its URL.
 */
package com.velrobex.yunocalendar.revamp.ui.exhibition;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class WebsiteClickListener implements View.OnClickListener {
    public final ExhibitionDetailsActivity activity;

    public WebsiteClickListener(ExhibitionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!(this.activity.eventUrl.startsWith("http://") || this.activity.eventUrl.startsWith("https://"))) {
            this.activity.eventUrl = "http://" + this.activity.eventUrl;
        }
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.eventUrl)));
    }
}
