package com.velrobex.yunocalendar.revamp.ui.main

import x4.x_2

class ClearStateAction(private val navController: x_2) : Function0<Unit> {
    override fun invoke() {
        navController.m()
    }
}
