/*
 * Supplies one lock from a shared ReadWriteLock. Mode 0 gives its read lock and every other mode
 * its write lock, looked up again on each get call.
 */
package app.concurrent.locks;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.function.Supplier;

public final class ReadWriteLockSupplier implements Supplier {
    public final int mode;
    public final ReadWriteLock lock;

    public ReadWriteLockSupplier(ReadWriteLock lock, int mode) {
        this.mode = mode;
        this.lock = lock;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return this.lock.readLock();
            default:
                return this.lock.writeLock();
        }
    }
}
