package com.velrobex.yunocalendar.datecalculator.activities

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import app.ads.InterstitialAdCallback
import app.ads2.AdsConsentListener
import app.ads2.AdsManager
import config.AdConfig
import app.calendar.datamanager.DataManager
import app.listeners.PickerActionClickListener
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.datecalculator.customclasses.DataRow
import com.velrobex.yunocalendar.datecalculator.views.DataCardView
import com.velrobex.yunocalendar.datecalculator.views.DataRowLinearLayout

import prefs.PreferenceStore
import toast.ToastUtils
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneOffset
import java.util.Date as DesugarDate

import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

import promo.PromoClickListener

class CalculateDurationResultActivity : Hilt_CalculateDurationResultActivity() {

	companion object

	@Inject
	lateinit var dataManager: DataManager
	var toolbar: Toolbar? = null
	var contentLayout: LinearLayout? = null
	var durationTextView: TextView? = null

	var startDate: LocalDateTime? = null
	var endDate: LocalDateTime? = null
	var is24HourFormat: Boolean = false
	val homeClickListener = PickerActionClickListener(2, this)


	override fun prepareAds() {
	}

	// The base's ads manager under the names this screen uses; the interstitial is the one loaded
	// in onCreate.
	var interstitialAdUnitId = ""
	@get:JvmName("screenAdsManager") private val adsManager: AdsManager<*, *> get() = getAdsManager()
	private fun AdsManager<*, *>.isInterstitialAdReady() = shouldShowInterstitialAd()
	private fun AdsManager<*, *>.showInterstitialAd(activity: Activity) = showInterstitial(activity, interstitialAdUnitId, false)
	private fun AdsManager<*, *>.loadInterstitialAd(activity: Activity, adUnitId: String, listener: AdsConsentListener) {
		interstitialAdUnitId = adUnitId
		loadInterstitial(activity, adUnitId, listener)
	}

	override fun onBackPressed() {
		if (adsManager.isInterstitialAdReady())
			adsManager.showInterstitialAd(this)
		else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_calculate_duration_result)

		j90.p(this, "Calculate Duration Result Screen", null)

		val bannerAdView = findViewById<FrameLayout>(R.id.frame_layout_adview)
		// The ads context has to be set before the ad unit ids are read
		AdConfig.helper!!
		val BannerAdUnitId = getString(R.string.calculate_duration_result_banner_ad_unit_id)
		showAds(bannerAdView, BannerAdUnitId)

		AdConfig.helper!!
		val InterstitialAdUnitId =
			getString(R.string.calculate_duration_result_interstitial_ad_unit_id)
		adsManager.loadInterstitialAd(this, InterstitialAdUnitId, InterstitialAdCallback(this))

		is24HourFormat =
			PreferenceStore.getBoolean(this, "is24HourFormat", false)

		contentLayout = findViewById<View>(R.id.linear_layout_content) as LinearLayout
		durationTextView = findViewById<View>(R.id.text_view_duration) as TextView
		(findViewById<View>(R.id.button_home) as Button).setOnClickListener(homeClickListener)
		(findViewById<View>(R.id.cv_promo) as CardView).setOnClickListener(PromoClickListener(2, this))

		if (intent.extras == null) {
			ToastUtils.showToast(
				R.string.error_occurred, this,
			)
			j90.o(
				this,
				"Error",
				"Error passing dates to Calculate Duration Result Screen"
			)


		}


		startDate = intent.extras
			?.let {
				LocalDateTime.ofEpochSecond(
					it.getLong("startDate"),
					0,
					ZoneOffset.UTC
				)
			}
			?: LocalDateTime.now()

		endDate = intent.extras
			?.let {
				LocalDateTime.ofEpochSecond(
					it.getLong("endDate"),
					0,
					ZoneOffset.UTC
				)
			}
			?: LocalDateTime.now()

		val sdf: SimpleDateFormat =
			SimpleDateFormat("yyyyMMdd")
		// The dates below are built at UTC, so they are compared in UTC as well
		sdf.timeZone = TimeZone.getTimeZone("UTC")

		val firstDate: java.util.Date = DesugarDate.from(
			startDate!!.atOffset(ZoneOffset.UTC).toInstant()
		)
		val secondDate: java.util.Date = DesugarDate.from(
			endDate!!.atOffset(ZoneOffset.UTC).toInstant()
		)

		val toolbarTitle = if (sdf.format(firstDate).equals(sdf.format(secondDate))) {
			//One day
			"${
				qo0.p(
					startDate,
					is24HourFormat
				)
			} ${
				getString(R.string.to)
			} ${
				qo0.p(
					endDate,
					is24HourFormat
				)
			}"

		} else {
			//Multiple days
			"${
				qo0.i(
					dataManager.getCurrentUserId(),
					startDate,
				)
			} ${
				getString(R.string.to)
			} ${
				qo0.i(
					dataManager.getCurrentUserId(),
					endDate,
				)
			}"

		}



		toolbar = findViewById<View>(R.id.toolbar) as Toolbar
		toolbar?.title = toolbarTitle
		setSupportActionBar(toolbar)

		supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		val dateRange = Period.between(startDate!!.toLocalDate(), endDate!!.toLocalDate())
		val duration = Duration.between(startDate!!, endDate!!)

		val years = dateRange.years.toString() + if (dateRange.years == 1) {
			" " + getString(R.string.date_calculator_year)

		} else {
			" " + getString(R.string.years)

		}

		val months = dateRange.months.toString() + if (dateRange.months == 1) {
			" " + getString(R.string.month)

		} else {
			" " + getString(R.string.months)

		}
		val days = dateRange.days.toString() + if (dateRange.days == 1) {
			" " + getString(R.string.day)

		} else {
			" " + getString(R.string.days)

		}

		val durationStringList = arrayListOf<String>() as ArrayList<String>
		var durationString = ""

		if (dateRange.years > 0) {
			durationStringList.add(years)
		}

		if (dateRange.months > 0) {
			durationStringList.add(months)
		}

		if (dateRange.days > 0) {
			durationStringList.add(days)
		}


		durationStringList.forEach {
			durationString += "$it "
		}

		durationTextView!!.text = durationString.trim { it <= ' ' }.run {
			if (TextUtils.isEmpty(this)) {
				"0 ${getString(R.string.days)}"
			} else {
				this
			}

		}


		val startDate1: LocalDate = this.startDate!!.toLocalDate()
		val endDate1: LocalDate = this.endDate!!.toLocalDate()
		val dateRange1 = Period.between(startDate1, endDate1)
		val duration1 = Duration.between(this.startDate, this.endDate)

		val years1 = (dateRange1.years + dateRange1.months / 12.0 + dateRange1.days / 365.0)
		val months1 =
			(dateRange1.years * 12 + dateRange1.months + dateRange1.days / 30.0)

		val dataRowLinearLayoutList = arrayListOf<DataRowLinearLayout>()

		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.years_label),
					String.format("%.3f", years1)
				)
			)
		)

		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.months_label),
					String.format("%.3f", months1)
				)
			)
		)

		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.weeks_label),
					String.format("%.3f", duration1.toDays() / 7.0)
				)
			)
		)

		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.days_label),
					String.format("%d", duration1.toDays())
				)
			)
		)

		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.hours_label),
					String.format("%d", duration1.toHours())
				)
			)
		)



		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.minutes_label),
					String.format("%d", duration1.toMinutes())
				)
			)
		)

		dataRowLinearLayoutList.add(
			DataRowLinearLayout(
				this,
				DataRow(
					getString(R.string.seconds_label),
					String.format("%d", duration1.seconds)
				)
			)
		)

		contentLayout!!.addView(
			DataCardView(
				this,
				getString(R.string.more_results),
				dataRowLinearLayoutList
			)
		)

	}


	override fun onUserChanged(user: YunoUser?) {

	}

	override fun onPause() {
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == android.R.id.home) {
			onBackPressed()
			true
		} else super.onOptionsItemSelected(item)
	}
}
