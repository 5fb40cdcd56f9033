/*
 * Maps build flavor names to a country value by substring checks, where the first match wins and
 * OTHERS is the fallback.
 */
package country

enum class CountryFlavor {
    MALAYSIA, SINGAPORE, THAILAND_GENERAL, S_KOREA, TAIWAN, RUSSIA, OTHERS;

    companion object {

        fun fromFlavors(countryFlavor: String, targetAudienceFlavor: String): CountryFlavor {
            return when {
                // Matching is case-sensitive, so "Malaysia" does not match.
                countryFlavor.contains("malaysia") ->
                    MALAYSIA

                countryFlavor.contains("singapore") ->
                    SINGAPORE

                // Thailand also needs the audience flavor to contain "general"; ("thailand",
                // "kids") fails here and, matching nothing later, yields OTHERS.
                countryFlavor.contains("thailand")
                        && targetAudienceFlavor.contains("general") ->
                    THAILAND_GENERAL

                countryFlavor.contains("southkorea") ->
                    S_KOREA

                countryFlavor.contains("taiwan") ->
                    TAIWAN

                countryFlavor.contains("russia") ->
                    RUSSIA

                else ->
                    OTHERS
            }
        }
    }
}
