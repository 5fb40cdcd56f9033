/*
 * Background job that downloads the promo app list and hands the outcome to the UI thread. It
 * builds the URL, runs one OkHttp call through the Firebase performance helper and parses the body
 * with PromoApp.deserialiseList. On success it posts PromoListUpdater; on any exception it posts
 * PromoErrorUpdater with the error_occurred text.
 */
package com.velrobex.promoapp;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.velrobex.francecalendar.R;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PromoAppFetcher implements Runnable {
	public final Context context;
	public final PromoAppCallback callback;

	public PromoAppFetcher(Context context, PromoAppActivity.PromoAppActivityHost callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void run() {
		String url = this.context.getString(R.string.more_apps_url);
		// The system property points the list at another server (the backend replacement), as it does the API.
		String server = System.getProperty("yunocalendar.api.baseUrl");
		// Only the path of the resource URL is kept. With a property value of B and a resource
		// path of /list, the request goes to B/list, and any query string in the resource URL is
		// dropped.
		if (server != null) url = server + Uri.parse(url).getPath();
		Request request = new Request.Builder().url(url).build();
		OkHttpClient client = new OkHttpClient();
		try {
			// Network, parsing and null-body failures all throw from this line into the single
			// catch below.
			ArrayList apps = PromoApp.deserialiseList(FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string());
			PromoAppActivity.PromoAppActivityHost host = (PromoAppActivity.PromoAppActivityHost) this.callback;
			// Views may only be touched on the UI thread, so the result is posted there.
			host.activity.runOnUiThread(new PromoListUpdater(host, apps));
		} catch (Exception e) {
			e.printStackTrace();
			PromoAppCallback current = this.callback;
			String errorMessage = this.context.getString(R.string.error_occurred);
			PromoAppActivity.PromoAppActivityHost host = (PromoAppActivity.PromoAppActivityHost) current;
			host.activity.runOnUiThread(new PromoErrorUpdater(host, errorMessage));
		}
	}
}
