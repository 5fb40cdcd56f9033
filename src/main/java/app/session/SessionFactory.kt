/*
 * Declares how a SessionConfig is turned into a SessionType.Entry.
 */
package app.session

import sessions.SessionType
import setup.SessionConfig

interface SessionFactory {
    fun createSession(config: SessionConfig): SessionType.Entry
}
