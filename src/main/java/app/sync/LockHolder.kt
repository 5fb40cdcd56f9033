/*
 * Implements Lockable by delegating to a Lock, a fresh ReentrantLock by default; subclasses may
 * override lock() but not unlock(), and the public field lets callers share the lock.
 */
package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockHolder(@JvmField val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() = lock.lock()
    final override fun unlock() = lock.unlock()
}
