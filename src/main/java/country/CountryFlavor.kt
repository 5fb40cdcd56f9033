package country

import lx.p

enum class CountryFlavor {
    MALAYSIA, SINGAPORE, THAILAND_GENERAL, S_KOREA, TAIWAN, RUSSIA, OTHERS;

    companion object {

        /**
         * Checks run top to bottom and the first match wins. A thailand flavor with any audience
         * other than general, or any unmatched flavor, gives OTHERS.
         */
        fun fromFlavors(countryFlavor: String, targetAudienceFlavor: String): CountryFlavor {
            return when {
                p.Q(countryFlavor, "malaysia") ->
                    MALAYSIA

                p.Q(countryFlavor, "singapore") ->
                    SINGAPORE

                p.Q(countryFlavor, "thailand")
                        && p.Q(targetAudienceFlavor, "general") ->
                    THAILAND_GENERAL

                p.Q(countryFlavor, "southkorea") ->
                    S_KOREA

                p.Q(countryFlavor, "taiwan") ->
                    TAIWAN

                p.Q(countryFlavor, "russia") ->
                    RUSSIA

                else ->
                    OTHERS
            }
        }
    }
}
