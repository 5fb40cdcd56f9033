/*
 * Zero-argument function that calls onClick with the birthday it was built with.
 */
package app.birthday2

import com.velrobex.calendardatamodel.model.birthday.Birthday

internal class BirthdayClickAction(
    val onClick: (Birthday) -> Unit,
    val birthday: Birthday,
) : () -> Unit {
    override fun invoke() {
        onClick(birthday)
    }
}
