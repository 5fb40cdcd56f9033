package tamil

/**
 * Name tables of the Tamil calendar, in English transliteration: the 12 solar months from
 * Chithirai and the 60 years of the cycle from Prabhava. Indexes are the 1-based month or
 * cycle year minus one.
 */
object TamilCalendar {
    @JvmField
    val ta_months_english: Array<String> = arrayOf(
        "Chithirai", "Vaikasi", "Aani", "Aadi", "Aavani", "Purattasi",
        "Aippasi", "Karthigai", "Margazhi", "Thai", "Maasi", "Panguni"
    )

    @JvmField
    val ta_years_english: Array<String> = arrayOf(
        "Prabhava", "Vibhava", "Sukla", "Pramodhootha", "Prajorpathi", "Aangirasa",
        "Srimukha", "Bhava", "Yuva", "Dhaathu", "Eswara", "Vehudhanya",
        "Pramathi", "Vikrama", "Vishu", "Chitrabhanu", "Subhanu", "Dharana",
        "Parthiba", "Viya", "Sarvajith", "Sarvadhari", "Virodhi", "Vikruthi",
        "Kara", "Nandhana", "Vijaya", "Jaya", "Manmatha", "Dhunmuki",
        "Hevilambi", "Vilambi", "Vikari", "Sarvari", "Plava", "Subakrith",
        "Sobakrith", "Krodhi", "Visuvaasuva", "Parabhava", "Plavanga", "Keelaka",
        "Saumya", "Sadharana", "Virodhikrith", "Paritabi", "Pramadhisa", "Aanandha",
        "Rakshasa", "Nala", "Pingala", "Kalayukthi", "Siddharthi", "Raudhri",
        "Dhunmathi", "Dhundhubhi", "Rudhrodhgaari", "Raktakshi", "Krodhana", "Akshaya"
    )
}
