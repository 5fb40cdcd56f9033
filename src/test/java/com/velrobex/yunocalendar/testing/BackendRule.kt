package com.velrobex.yunocalendar.testing

import backend.BackendServer
import org.junit.rules.ExternalResource

/** Starts the backend replacement, points the app at it and runs the app's initializers; stops the server after the test. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start()
        System.setProperty("yunocalendar.api.baseUrl", server.baseUrl)
        AppStart.runInitializers()
    }

    override fun after() {
        server.stop()
        System.clearProperty("yunocalendar.api.baseUrl")
    }
}
