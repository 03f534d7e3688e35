/*
 * Supplies a Lock view of a shared StampedLock. Mode 0 gives asReadLock and every other mode
 * asWriteLock. StampedLock is not reentrant, so neither view is.
 */
package app.concurrent.locks;

import java.util.concurrent.locks.StampedLock;
import java.util.function.Supplier;

public final class StampedLockSupplier implements Supplier {
    public final int mode;
    public final StampedLock lock;

    public StampedLockSupplier(StampedLock lock, int mode) {
        this.mode = mode;
        this.lock = lock;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return this.lock.asReadLock();
            default:
                return this.lock.asWriteLock();
        }
    }
}
