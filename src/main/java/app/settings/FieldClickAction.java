/*
 * Zero-argument click action that passes its stored custom field to a one-argument callback and
 * returns Unit. Every type value, 0, 1 or any other, takes the same branch, so the type never
 * changes the result; CustomFieldActionButton creates it with type 1.
 */
package app.settings;

import com.syrino.android.features.customfields.models.CustomField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldClickAction implements Function0 {

    public final int type;
    public final Function1 callback;
    public final CustomField field;

    public FieldClickAction(Function1 callback, CustomField field, int type) {

        this.type = type;
        this.callback = callback;
        this.field = field;
    }

    @Override 
    public final Object invoke() {

        switch (this.type) {
            case 0:
            case 1:
            default:

                this.callback.invoke(this.field);
                return Unit.INSTANCE;
        }
    }
}
