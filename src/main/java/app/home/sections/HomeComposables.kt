/*
 * Holds ten wrapped content lambdas for the home screen, each built from a nested object's
 * instance through v0.b_2.c with its own integer constant. Every content lambda follows the same
 * pattern: test the changed mask and the composer, then either skip through composer.D() or draw
 * one icon, image or text label. Two of the icons are assembled from path commands on first use
 * and stored in outside fields, so later calls reuse them. The four view_all text lambdas are
 * separate copies of identical code.
 */
package app.home.sections

import com.google.android.gms.internal.ads.rg_2
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import l0.e1_2
import l0.p5_2
import u.q1_2
import y.b2_2
import y.g2_2

/**
 * Composable lambda instances used by the home page cards and buttons.
 */
object HomeComposables {
    /**
     * Kotlin initializes these properties when HomeComposables is first accessed, and each nested
     * object is initialized on its own first access, so it does not matter that they are declared
     * below. Each wrapper pairs one lambda with false and an integer constant, and all ten
     * constants differ.
     */
    val updateItem: v0.a_2 = v0.b_2.c(UpdateItemContent.instance, false, 1788339588)
    val downloadItem: v0.a_2 = v0.b_2.c(DownloadItemContent.instance, false, -1161037607)
    val rewardItem: v0.a_2 = v0.b_2.c(RewardItemContent.instance, false, 2027171348)
    val notificationSettingsItem: v0.a_2 = v0.b_2.c(NotificationSettingsContent.instance, false, -1992566344)
    val reminderSettingsItem: v0.a_2 = v0.b_2.c(ReminderSettingsContent.instance, false, 12308309)
    val viewAllFooterButton: v0.a_2 = v0.b_2.c(ViewAllFooterContent.instance, false, -1431316123)
    val viewAllHeaderButton: v0.a_2 = v0.b_2.c(ViewAllHeaderContent.instance, false, -1957889680)
    val personalEventsItem: v0.a_2 = v0.b_2.c(PersonalEventsContent.instance, false, 931222023)
    val viewAllListButton: v0.a_2 = v0.b_2.c(ViewAllListContent.instance, false, 951509310)
    val viewAllButton: v0.a_2 = v0.b_2.c(ViewAllButton.instance, false, -1078977497)

    object ViewAllButton {
        val instance: (b2_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.i()) {
                // Reached only when (changed and 0x51) == 16, meaning bit 4 is set and bits 0 and
                // 6 are clear, and composer.i() is true. For example, changed 0x10 masks to 16 and
                // may skip, while 0x11 masks to 0x11 and always draws.
                composer.D()
            } else {
                // Draws the view_all string resource at tr_2.y(12). The same argument list appears
                // in three other lambdas, so changing this one leaves those copies as they are.
                p5_2.b(
                    gk.a_2.B(R.string.view_all, composer), null, 0L, tr_2.y(12), null, null,
                    null, 0L, null, k2.h_2(3), 0L, 0, false, 0, null, null, composer, 3072, 0, 65014
                )
            }
        }
    }

    object UpdateItemContent {
        /**
         * Receives a y.m_2 scope, unlike the text lambdas, which receive b2_2; the scope is unused
         * here.
         */
        val instance: (y.m_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                // Uses the same 48f size as the download, notification and reminder items; the
                // reward image uses 64f.
                val modifier = g2_2.m(z0.f_2.a_2.a, 48f)
                // Build the icon once and cache it
                var icon = a3.a_2.k
                // The field is null only before the first build. After the store below, every
                // later call skips path construction entirely.
                if (icon == null) {
                    // The path commands below run in order and fall into three groups, each ended
                    // by path.b(), before the list is attached to the builder.
                    val builder = i1.c_2.a_2("Filled.SystemUpdate")
                    val fill = e1.q0_2(e1.v_2.b)
                    val path = i1.d_2()
                    path.i(17.0f, 1.01f)
                    path.g(7.0f, 1.0f)
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.m(18.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(10.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.g(19.0f, 3.0f)
                    path.d(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
                    path.b()
                    path.i(17.0f, 19.0f)
                    path.g(7.0f, 19.0f)
                    path.g(7.0f, 5.0f)
                    path.f(10.0f)
                    path.m(14.0f)
                    path.b()
                    path.i(16.0f, 13.0f)
                    path.f(-3.0f)
                    path.g(13.0f, 8.0f)
                    path.f(-2.0f)
                    path.m(5.0f)
                    path.g(8.0f, 13.0f)
                    path.h(4.0f, 4.0f)
                    path.h(4.0f, -4.0f)
                    path.b()
                    // Attaches the finished command list path.a to the builder together with the
                    // fill created from e1.v_2.b.
                    i1.c_2.a_2.c(builder, path.a, fill)
                    icon = builder.d()
                    // Stores the built icon in a3.a_2.k, so later calls and any other reader of
                    // that field get this same instance.
                    a3.a_2.k = icon
                }
                // The content description is the literal "Update" rather than a string resource,
                // so it does not follow the app's translations.
                e1_2.b(icon, "Update", modifier, e1.v_2.e, composer, 3504, 0)
            }
        }
    }

    object DownloadItemContent {
        val instance: (y.m_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                val modifier = g2_2.m(z0.f_2.a_2.a, 48f)
                // The icon comes from `as`.a_2.e(), which needs backticks because as is a Kotlin
                // keyword. The description is the literal "Download".
                e1_2.b(`as`.a_2.e(), "Download", modifier, e1.v_2.e, composer, 3504, 0)
            }
        }
    }

    object RewardItemContent {
        val instance: (y.m_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                // At 64f, the reward image is larger than the 48f icons used by the other items.
                val modifier = g2_2.m(z0.f_2.a_2.a, 64f)
                // Loads R.drawable.gift through w1.d_2.a on each call and passes it with the
                // literal "Reward" description.
                q1_2.a(
                    w1.d_2.a(R.drawable.gift, composer), "Reward", modifier, null, r1.f_2.a_2.b,
                    0.0f, null, composer, 25016, 104
                )
            }
        }
    }

    object NotificationSettingsContent {
        val instance: (y.m_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                val modifier = g2_2.m(z0.f_2.a_2.a, 48f)
                // Unlike the update and download items, the description is resolved from
                // R.string.notification_settings through gk.a_2.B, and the flag value is 3456
                // rather than 3504.
                e1_2.b(
                    rg_2.e(), gk.a_2.B(R.string.notification_settings, composer), modifier,
                    e1.v_2.e, composer, 3456, 0
                )
            }
        }
    }

    object ReminderSettingsContent {
        val instance: (y.m_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                val modifier = g2_2.m(z0.f_2.a_2.a, 48f)
                // Build the icon once and cache it
                var icon = yc.a_2.k_3
                // Cached in its own field, yc.a_2.k_3, so this icon and the update icon never
                // overwrite each other.
                if (icon == null) {
                    // This icon's commands form two groups, each closed by path.b().
                    val builder = i1.c_2.a_2("Filled.Notifications")
                    val fill = e1.q0_2(e1.v_2.b)
                    val path = i1.d_2()
                    path.i(12.0f, 22.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.f(-4.0f)
                    path.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.b()
                    path.i(18.0f, 16.0f)
                    path.m(-5.0f)
                    path.d(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                    path.g(13.5f, 4.0f)
                    path.d(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    path.k(-1.5f, 0.67f, -1.5f, 1.5f)
                    path.m(0.68f)
                    path.c(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                    path.m(5.0f)
                    path.h(-2.0f, 2.0f)
                    path.m(1.0f)
                    path.f(16.0f)
                    path.m(-1.0f)
                    path.h(-2.0f, -2.0f)
                    path.b()
                    i1.c_2.a_2.c(builder, path.a, fill)
                    icon = builder.d()
                    // Stored so that every later call reuses this icon instead of rebuilding the
                    // path.
                    yc.a_2.k_3 = icon
                }
                // Only the icon is cached; the description is looked up from
                // R.string.reminder_settings_title on every call.
                e1_2.b(
                    icon, gk.a_2.B(R.string.reminder_settings_title, composer), modifier, e1.v_2.e,
                    composer, 3456, 0
                )
            }
        }
    }

    /**
     * Same body as ViewAllButton, ViewAllHeaderContent and ViewAllListContent. As a separate
     * object, it gives its wrapper field a distinct lambda instance.
     */
    object ViewAllFooterContent {
        val instance: (b2_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                p5_2.b(
                    gk.a_2.B(R.string.view_all, composer), null, 0L, tr_2.y(12), null, null,
                    null, 0L, null, k2.h_2(3), 0L, 0, false, 0, null, null, composer, 3072, 0, 65014
                )
            }
        }
    }

    /**
     * Same view_all label as the footer; editing it here does not change the other copies.
     */
    object ViewAllHeaderContent {
        val instance: (b2_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                p5_2.b(
                    gk.a_2.B(R.string.view_all, composer), null, 0L, tr_2.y(12), null, null,
                    null, 0L, null, k2.h_2(3), 0L, 0, false, 0, null, null, composer, 3072, 0, 65014
                )
            }
        }
    }

    /**
     * The only lambda here whose size comes from l0.v_2.f instead of a literal. Its call also
     * passes 0L with the values 0 and 8 in place of the 3456 or 3504 flags.
     */
    object PersonalEventsContent {
        val instance: (b2_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                val modifier = g2_2.m(z0.f_2.a_2.a, l0.v_2.f)
                e1_2.b(
                    f.h_2.b(), gk.a_2.B(R.string.pref_calendar_personal_events, composer), modifier,
                    0L, composer, 0, 8
                )
            }
        }
    }

    /**
     * Fourth copy of the view_all label, wrapped as viewAllListButton.
     */
    object ViewAllListContent {
        val instance: (b2_2, o0.i_2, Int) -> Unit = { _, composer, changed ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.D()
            } else {
                p5_2.b(
                    gk.a_2.B(R.string.view_all, composer), null, 0L, tr_2.y(12), null, null,
                    null, 0L, null, k2.h_2(3), 0L, 0, false, 0, null, null, composer, 3072, 0, 65014
                )
            }
        }
    }
}
