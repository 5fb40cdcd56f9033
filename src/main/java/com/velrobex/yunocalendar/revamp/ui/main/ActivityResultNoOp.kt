/*
 * Accepts an activity result callback and ignores every result it receives.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

object ActivityResultNoOp : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
