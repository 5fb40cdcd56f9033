package app.solarterms

import android.content.Context
import app.solarterms2.SolarTermsRemoteSource
import app.solarterms2.SolarTermsSource

/**
 * The remote solar-terms source under the name the DI graph builds: SolarTermsRemoteSource.
 */
class SolarTermsSourceImpl(context: Context) : SolarTermsSource by SolarTermsRemoteSource(context)
