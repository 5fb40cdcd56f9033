/*
 * Fetches the auth data repository from Hilt and wraps it in a Firebase auth helper. It stores the
 * helper in AuthUtil.iapHelper, then configures it with the given context.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import auth.AuthDataRepository
import auth.AuthUtil
import app.auth2.FirebaseAuthHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.EntryPointAccessors

class AuthInitializer : Initializer<Any> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context) {
        val entrypoint = EntryPointAccessors.fromApplication(
            context,
            AuthEntryPoint::class.java
        )
        val authRepository = entrypoint.getAuthDataRepository()
        val authHelper = FirebaseAuthHelper(authRepository)
        // The helper is published before configure runs, so it stays registered, though
        // unconfigured, if configure throws.
        AuthUtil.iapHelper = authHelper
        authHelper.configure(context)
    }

    /**
     * Hilt entry point that lets this initializer, which Hilt does not inject, pull
     * AuthDataRepository from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AuthEntryPoint {
        fun getAuthDataRepository(): AuthDataRepository
    }
}
