/*
 * Zero-argument action that calls its one-argument callback with the stored LazyItemScope and
 * returns Unit. All type values share one branch, so the type passed to the constructor never
 * changes what happens.
 */
package app.settings;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyItemAction implements Function0 {


    public final int type;

    public final Function1 callback;
    public final LazyItemScope scope;

    public LazyItemAction(Function1 callback, LazyItemScope scope, int type) {

        this.type = type;

        this.callback = callback;
        this.scope = scope;
    }

    @Override 
    public final Object invoke() {

        switch (this.type) {
            case 0:
            case 1:
            default:

                this.callback.invoke(this.scope);
                return Unit.INSTANCE;
        }
    }
}
