/*
 * Groups birthdays into lists keyed by a four-character slice of each date key, keeping input
 * order inside each list; empty input gives an empty map.
 */
package app.calendar.datamanager

import com.velrobex.calendardatamodel.model.birthday.Birthday
import java.util.ArrayList
import java.util.HashMap

internal class BirthdaysByDateKeyFunction(): suspend (List<Birthday>) -> HashMap<String, ArrayList<Birthday>> {
	override suspend operator fun invoke(birthdays: List<Birthday>): HashMap<String, ArrayList<Birthday>> {
		val birthdayMap = HashMap<String, ArrayList<Birthday>>()
		birthdays.forEach { birthday ->
			// characters 4 to 8 of the date key
			val key = birthday.dateKey.substring(4, 8)
			var dateKeyGroup = birthdayMap[key]
			if (null == dateKeyGroup) {
				dateKeyGroup = ArrayList()
			}
			dateKeyGroup.add(birthday)
			// Storing back matters only for a newly created list; for an existing one it puts the
			// same list again.
			birthdayMap[key] = dateKeyGroup
		}
		return birthdayMap
	}
}
