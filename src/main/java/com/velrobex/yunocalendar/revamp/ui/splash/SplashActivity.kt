/*
 * Chooses the app locale at startup and then opens either the main screen or onboarding. If the
 * locale migration is not yet done, it applies the stored preferred locale through
 * AppCompatDelegate, records the migration and navigates. Otherwise it takes the locale from the
 * app locales or the system default, stores it in LocaleManager and navigates. Both paths choose
 * the next screen from isOnboardingCompleted. launchActivity passes message extras forward and
 * finishes the splash, and handleError closes the screen after repeated or specific failures.
 */
package com.velrobex.yunocalendar.revamp.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity
import kotlinx.coroutines.launch
import account.LocaleState as LocaleManager
import app.util2.Logger2
import app.splash.SplashView as SplashNavigator
import app.util.LocaleUtils
import java.util.ArrayList
import java.util.Locale

class SplashActivity : Hilt_SplashActivity<ViewDataBinding, SplashViewModel>(), SplashNavigator {

    private val splashViewModel: SplashViewModel by viewModels()

    override fun createViewModel(): SplashViewModel = splashViewModel

    override fun setupObservers() {}

    /**
     * Counts down with each handleError call; the screen closes once the count reaches zero.
     */
    private var remainingRetries = 3

    override fun handleError(t: Throwable?) {
        super.handleError(t)
        // Starting from 3, the third error brings the count to 0 and finishes; the first two
        // finish only when the message matches the text below.
        remainingRetries--
        if (remainingRetries <= 0) {finish()}
        else {
            // The message is lowercased so the match ignores case; a null message becomes empty
            // and never matches.
            val errorMessage = t?.message?.lowercase(Locale.getDefault()) ?: ""
            if (errorMessage.contains("cannot modify managed objects outside of a write transaction")) {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getScreenName(): String {
        return "SplashActivity"
    }

    override fun initViews() {

    }

    override fun initBinding() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        viewModel.navigator = this

        val animationList = ArrayList<Int>()
        animationList.add(R.drawable.holiday_new_year)
        animationList.add(R.drawable.holiday_all_saints_day)
        animationList.add(R.drawable.holiday_april_fools_day)
        animationList.add(R.drawable.holiday_mothers_day)
        animationList.add(R.drawable.holiday_fathers_day)
        animationList.add(R.drawable.holiday_armistice_day)
        animationList.add(R.drawable.holiday_ascension_day)
        animationList.add(R.drawable.holiday_assumption_day)
        animationList.add(R.drawable.holiday_bastille_day)
        animationList.add(R.drawable.holiday_boxing_day)
        animationList.add(R.drawable.holiday_christmas_day)
        animationList.add(R.drawable.holiday_daylight_saving_ends)
        animationList.add(R.drawable.holiday_labour_day)
        animationList.add(R.drawable.holiday_daylight_saving_starts)
        animationList.add(R.drawable.holiday_victory_day)
        animationList.add(R.drawable.holiday_whit_monday)
        animationList.add(R.drawable.holiday_whit_sunday)

        animationList.add(R.drawable.holiday_boxing_day)

        animationList.add(R.drawable.holiday_good_friday)
        animationList.add(R.drawable.holiday_easter_monday)

        val selectedAnimation = ArrayList<Int>()

        val model = viewModel
        // Runs only while the migration flag is unset; it applies the stored preferred locale,
        // saves it as migrated and then navigates.
        val onMigrationCompleted: (Locale) -> Unit = {
            Logger2.log("Migrating preferred locale to autoStoreLocale, previous selected locale: ${it.toLanguageTag()}")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Below API 24, zh with tw or hk in the language or country, such as zh_TW, maps
                // to Locale("zh-tw"); other zh locales map to Locale.CHINESE, and all remaining
                // locales pass through by language tag.
                if (it.language.lowercase().contains("zh") && (it.language.lowercase().contains("tw") || it.language.lowercase().contains("hk") ||
                            it.country.lowercase().contains("tw") || it.country.lowercase().contains("hk"))) {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(Locale("zh-tw")))
                } else if (it.language.lowercase().contains("zh")) {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(Locale.CHINESE))
                } else {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it.toLanguageTag()))
                }
            } else {
                // From API 24 on, the full language tag is passed through unchanged.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it.toLanguageTag()))
            }
            val migrationModel = viewModel
            migrationModel.viewModelScope.launch {
                // This write and the navigation below run in separate coroutines, so navigation is
                // not ordered after the flag is saved.
                migrationModel.dataManager.setDoneAutoStoreLocaleMigration(it)
            }
            val navigationModel = viewModel
            navigationModel.viewModelScope.launch {
                if (navigationModel.dataManager.isOnboardingCompleted()) {
                    navigationModel.navigator?.navigateToMain()
                } else {
                    navigationModel.navigator?.navigateToOnboarding()
                }
            }
        }
        val beginSplashCheck: () -> Unit = {
            val localList = AppCompatDelegate.getApplicationLocales()
            Logger2.log("userPreferredLocales: ${localList.toLanguageTags()}")
            val topLocale = if (!localList.isEmpty) {
                // If LocaleUtils finds no locale in the list, English is used; an empty app-locale
                // list falls back to the system default first.
                LocaleUtils.localeFromList(localList) ?: Locale.ENGLISH
            } else {
                LocaleUtils.localeFromList(LocaleListCompat.create(Locale.getDefault())) ?: Locale.ENGLISH
            }
            Logger2.log("Setting locale: ${topLocale.toLanguageTag()}")
            LocaleManager.currentLocale = topLocale
            viewModel.dataManager.getCurrentUserId()
            val navigationModel = viewModel
            navigationModel.viewModelScope.launch {
                if (navigationModel.dataManager.isOnboardingCompleted()) {
                    navigationModel.navigator?.navigateToMain()
                } else {
                    navigationModel.navigator?.navigateToOnboarding()
                }
            }
        }
        // Runs in viewModelScope so the suspending data manager checks can run; both branches end
        // in navigation.
        model.viewModelScope.launch {
            if (model.dataManager.isDoneAutoStoreLocaleMigration()) {
                beginSplashCheck()
            } else {
                onMigrationCompleted(model.dataManager.getPreferredLocale())
            }
        }

    }

    override fun navigateToMain() {
        launchActivity(Main2Activity::class.java)
    }

    override fun navigateToOnboarding() {
        launchActivity(OnBoardingActivity::class.java)
    }

    /**
     * The four extras are copied only when the incoming intent has extras, and a missing one
     * becomes an empty string. isFromSplashScreen is always set, and finish() stops back
     * navigation from returning to the splash.
     */
    private fun launchActivity(activity: Class<*>) {
        val currentIntent = Intent(currentActivity, activity)
        val extras = intent.extras
        if (extras != null) {
            val title = extras.getString("title") ?: ""
            val body = extras.getString("body") ?: ""
            val imageUrl = extras.getString("imageUrl") ?: ""
            val websiteUrl = extras.getString("websiteUrl") ?: ""
            currentIntent.putExtra("title", title)
            currentIntent.putExtra("body", body)
            currentIntent.putExtra("imageUrl", imageUrl)
            currentIntent.putExtra("websiteUrl", websiteUrl)
        }
        currentIntent.putExtra("isFromSplashScreen", true)
        startActivity(currentIntent)
        finish()
    }


}
