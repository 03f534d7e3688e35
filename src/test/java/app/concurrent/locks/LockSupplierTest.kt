/*
 * Checks that ReadWriteLockSupplier and StampedLockSupplier give the read view of their lock for
 * mode 0 and the write view for modes 3 and 1.
 */
package app.concurrent.locks

import java.util.concurrent.locks.ReentrantReadWriteLock
import java.util.concurrent.locks.StampedLock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LockSupplierTest {
    @Test
    fun readWriteLockSupplierGivesReadViewForModeZeroAndWriteViewOtherwise() {
        val lock = ReentrantReadWriteLock()
        assertSame(lock.readLock(), ReadWriteLockSupplier(lock, 0).get())
        // assertSame works because ReentrantReadWriteLock returns the same read and write lock
        // objects on every call.
        assertSame(lock.writeLock(), ReadWriteLockSupplier(lock, 3).get())
    }

    @Test
    fun stampedLockSupplierGivesReadViewForModeZeroAndWriteViewOtherwise() {
        val lock = StampedLock()
        // The StampedLock views are not compared by identity; each one is locked and the lock's
        // own state is checked.
        val read = StampedLockSupplier(lock, 0).get() as java.util.concurrent.locks.Lock
        read.lock()
        assertTrue(lock.isReadLocked)
        read.unlock()
        val write = StampedLockSupplier(lock, 1).get() as java.util.concurrent.locks.Lock
        write.lock()
        assertTrue(lock.isWriteLocked)
        write.unlock()
        // Unlocking the write view releases the underlying lock.
        assertFalse(lock.isWriteLocked)
    }
}
