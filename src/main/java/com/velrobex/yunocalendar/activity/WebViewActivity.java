/*
 * Displays one web page, passed in the "urlKey" extra, inside a WebView. A toolbar shows the page
 * title and host, back and forward arrows appear only when history allows, a progress bar tracks
 * loading, and a menu refreshes, copies, opens externally or shares the link. onCreate builds the
 * views and clients and then loads the URL; it finishes at once when the extra is missing or
 * empty. The WebChromeClient drives progress and arrows, and the WebViewClient updates title, host
 * and the refresh item. SSL errors go to the user in a proceed-or-cancel dialog.
 */
package com.velrobex.yunocalendar.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.velrobex.francecalendar.R;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Self-reference set in onCreate and used as the Context for the dialog, icons, clipboard and
     * toasts.
     */
    public WebViewActivity activity;
    /**
     * Configured in onCreate; onPageFinished dismisses it only if it is showing.
     */
    public ProgressDialog loadingDialog;
    public Toolbar toolbar;
    public WebView webView;
    public ImageView closeButton;
    public ImageView backButton;
    public ImageView forwardButton;
    public TextView titleView;
    public TextView urlView;
    public ProgressBar progressBar;
    /**
     * Null until onCreateOptionsMenu runs, which can be after page callbacks start, so each use
     * checks for null first.
     */
    public Menu optionsMenu;

    public static String extractHost(String fullUrl) {
        try {
            URL url = new URL(fullUrl);
            String domain = url.getHost();
            //getting only base url example: www.google.com/abcdeftext(whatever after .com wil not get)
            return domain;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return fullUrl;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A boolean resource decides the orientation, so the portrait lock can differ per device
        // configuration.
        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        activity = this;
        setContentView(R.layout.activity_webview);
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.web_view);
        closeButton = findViewById(R.id.image_view_close_button);
        backButton = findViewById(R.id.image_view_back_button);
        forwardButton = findViewById(R.id.image_view_forward_button);
        titleView = findViewById(R.id.text_view_title);
        urlView = findViewById(R.id.text_view_url);
        progressBar = findViewById(R.id.progress_bar);

        setSupportActionBar(toolbar);
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setTitle(R.string.loading);
        loadingDialog.setMessage(this.getString(R.string.please_wait));

        closeButton.setImageDrawable(new IconDrawable(activity, MaterialCommunityIcons.mdi_close)
                .actionBarSize().color(Color.WHITE)
        );
        backButton.setImageDrawable(new IconDrawable(activity, MaterialCommunityIcons.mdi_chevron_left)
                .actionBarSize().color(Color.WHITE)
        );
        forwardButton.setImageDrawable(new IconDrawable(activity, MaterialCommunityIcons.mdi_chevron_right)
                .actionBarSize().color(Color.WHITE)
        );

        // Close uses normal back handling, not WebView history. The back and forward arrows below
        // move through page history, and only when the WebView reports that a move is possible.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        // The URL extra is required: with no extras, or an empty "urlKey", the activity finishes
        // right after the views are set up.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String urlKey = bundle.getString("urlKey");
            if (!TextUtils.isEmpty(urlKey)) {
                // Turns JavaScript on. Wide viewport plus overview mode scale pages to the screen
                // width, and built-in zoom with hidden on-screen controls leaves pinch zoom only.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDisplayZoomControls(false);

                // Shows the host of the requested URL at once; page callbacks later replace it
                // with the host of the URL actually loaded, e.g. after a redirect.
                urlView.setText(extractHost(urlKey));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public final void onProgressChanged(WebView view, int progress) {
                        super.onProgressChanged(view, progress);
                        // A finished load resets the bar to 0 so it looks empty when idle; e.g. 40
                        // shows 40, while 100 shows 0.
                        if (progress == 100) {
                            progress = 0;
                        }
                        progressBar.setProgress(progress);
                        // History can change with each navigation, so arrow visibility is
                        // recomputed on every progress update.
                        if (view.canGoBack()) {
                            backButton.setVisibility(View.VISIBLE);
                        } else {
                            backButton.setVisibility(View.GONE);
                        }

                        if (view.canGoForward()) {
                            forwardButton.setVisibility(View.VISIBLE);
                        } else {
                            forwardButton.setVisibility(View.GONE);
                        }
                    }
                });



                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public final void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);
                        titleView.setText(view.getTitle());
                        urlView.setText(extractHost(view.getUrl()));
                    }

                    @Override
                    public final void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Refresh is hidden in onPageStarted and shown here, so it is offered only
                        // when no load is running.
                        if (optionsMenu != null){
                            optionsMenu.findItem(R.id.action_refresh).setVisible(true);
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        titleView.setText(view.getTitle());
                        urlView.setText(extractHost(view.getUrl()));

                    }

                    @Override
                    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (optionsMenu != null){
                            optionsMenu.findItem(R.id.action_refresh).setVisible(false);
                        }
                    }

                    @Override
                    public final void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                        String message = getString(R.string.ssl_error_general);
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_NOTYETVALID:
                                message = getString(R.string.ssl_error_not_yet_valid);
                                break;

                            case SslError.SSL_EXPIRED:
                                message = getString(R.string.ssl_error_expired);
                                break;

                            case SslError.SSL_IDMISMATCH:
                                message = getString(R.string.ssl_error_id_mismatched);
                                break;

                            case SslError.SSL_UNTRUSTED:
                                message = getString(R.string.ssl_error_untrusted);
                                break;
                        }
                        // The question is appended to whichever message was chosen; no separator
                        // is added here, so the string resources are joined directly.
                        message += getString(R.string.ssl_error_do_you_want_to_continue);

                        builder.setTitle(R.string.ssl_error_dialog_title);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.ssl_error_dialog_button_continue, new SslProceedListener(handler));
                        builder.setNegativeButton(R.string.ssl_error_dialog_button_cancel, new SslCancelListener(handler));
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });

                webView.loadUrl(urlKey);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        // The menu is kept so page callbacks can toggle the refresh item; returning true shows it.
        optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true; ids that match none go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_refresh) {
            webView.reload();
            return true;
        } else if (item.getItemId() == R.id.action_copy_link) {
            // getOriginalUrl is the URL first requested for the current page, before any redirect;
            // it is copied as plain text with an empty label.
            String copyLink = webView.getOriginalUrl();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", copyLink);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
            return true;
        } else if (item.getItemId() == R.id.action_open_with_other_browser) {
            String shortUrl = webView.getOriginalUrl();
            // With no page URL yet, the item is consumed without opening anything.
            if (shortUrl == null) {
                return true;
            }
            if (!shortUrl.startsWith("https://") && !shortUrl.startsWith("http://")) {
                shortUrl = "http://" + shortUrl;
            }
            StringBuilder concatedLink = new StringBuilder();
            concatedLink.append(shortUrl);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(concatedLink.toString()));
            startActivity(browserIntent);
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // Shares the page title as the subject and the original URL as the text through a
            // system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, webView.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, webView.getOriginalUrl());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.webview_menu_share)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
