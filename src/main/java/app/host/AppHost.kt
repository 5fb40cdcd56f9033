/*
 * Joins the ContextProvider and SessionGetter contracts into one host type.
 */
package app.host

import app.ads2.AdsRepository

interface AppHost : ContextProvider, SessionGetter
