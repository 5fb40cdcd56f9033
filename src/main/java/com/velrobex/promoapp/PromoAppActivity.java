/*
 * Screen that lists other apps to promote. onCreate sets up the toolbar, a progress dialog and the
 * list view, shows the dialog and starts PromoAppFetcher on a new thread. The fetcher later posts
 * either PromoListUpdater or PromoErrorUpdater back to the UI thread, and those runnables reach
 * the activity's public fields through the host object. The two nested classes keep a reference to
 * this activity so that fetch results and item clicks can get back to it.
 */
package com.velrobex.promoapp;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.j90;
import com.velrobex.francecalendar.R;

public class PromoAppActivity extends AppCompatActivity {
    public PromoAppActivity hostActivity;
    /**
     * Both helpers are created during field initialisation, before onCreate runs, and they only
     * store the activity reference.
     */
    public PromoAppActivityHost callback = new PromoAppActivityHost(this);
    public PromoAppActivityItemListener listener = new PromoAppActivityItemListener(this);

    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public PromoAppAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // isInMultiWindowMode exists only from API 24, so the check is short-circuited below that
        // level, and in multi-window mode orientation is left alone. Otherwise, when portrait_only
        // is true, the requested orientation is set to 1 unless it is already 1, 9, 12 or 7.
        if (Build.VERSION.SDK_INT < 24 || !isInMultiWindowMode())
            if (getResources().getBoolean(R.bool.portrait_only) && getRequestedOrientation() != 1 && getRequestedOrientation() != 9 && getRequestedOrientation() != 12 && getRequestedOrientation() != 7)
                setRequestedOrientation(1);

        hostActivity = this;
        setContentView(R.layout.activity_promo_app);

        j90.p(hostActivity, "Promo App Screen", null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.more_apps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The dialog must exist before the fetch starts, because both updaters dismiss it.
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setMessage(getString(R.string.please_wait));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing())
            progressDialog.show();

        // The network call runs off the main thread. recyclerView and progressDialog must already
        // be assigned here, because the updaters read them.
        new Thread(new PromoAppFetcher(hostActivity, callback)).start();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    // Links the background fetch back to this activity.
    static class PromoAppActivityHost implements PromoAppCallback {
        final PromoAppActivity activity;

        PromoAppActivityHost(PromoAppActivity activity) {
            this.activity = activity;
        }
    }

    // Links list item clicks back to this activity.
    static class PromoAppActivityItemListener implements PromoAppAdapter.PromoAppListener {
        final PromoAppActivity activity;

        PromoAppActivityItemListener(PromoAppActivity activity) {
            this.activity = activity;
        }
    }
}
