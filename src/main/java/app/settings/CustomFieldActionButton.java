/*
 * Composable content, written as a Function2 of composer and change flags, that draws a small
 * filled icon button for one custom field. The label comes from a string resource formatted with
 * the field's title. A click passes the field to the supplied callback through a remembered
 * FieldClickAction. The body is skipped when the flags report nothing new and the composer allows
 * skipping.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.R;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.features.customfields.models.CustomField;
import com.syrino.android.ui.compose.components.iconbutton.FilledIconButtonModel;
import com.syrino.android.ui.compose.components.iconbutton.FilledIconButtonSize;
import com.syrino.android.ui.compose.components.iconbutton.IconButtonComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomFieldActionButton implements Function2 {

    public final CustomField field;

    public final Function1 callback;
    public CustomFieldActionButton(CustomField field, Function1 callback) {

        this.field = field;

        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        int changed = ((Number) changedArg).intValue();

        // The low two bits of changed equal 2 when the caller reports no new inputs; together with
        // getSkipping this lets Compose reuse the earlier output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {

            if (ComposerKt.isTraceInProgress()) {

                // Trace start and end run only while a trace is in progress and must stay paired
                // around the body.
                ComposerKt.traceEventStart(-522590931, changed, -1,

                        "com.syrino.android.features.settings.screens.CustomField.<anonymous> (PrivateResponsesScreen.kt:224)");
            }

            CustomField customField = this.field;
            MNString label = MNString.Companion.fromStringRes(R.string.custom_field_action_description, customField.getTitle());

            composer.startReplaceGroup(426783935);

            Function1 callback = this.callback;
            // Bitwise OR rather than || so both calls always run; each compares its argument with
            // the one the composer stored and records it.
            boolean inputsChanged = composer.changed(callback) | composer.changedInstance(customField);
            Object remembered = composer.rememberedValue();

            // Recreate the click action only when its inputs change.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {

                // Any type value makes FieldClickAction call the callback with this field, so type
                // 1 has no special meaning here.
                remembered = new FieldClickAction(callback, customField, 1);
                composer.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;

            // Must close the group opened by startReplaceGroup before the button is emitted, or
            // the composer's group structure goes out of step.
            composer.endReplaceGroup();

            FilledIconButtonModel filledIconButtonModel = new FilledIconButtonModel(R.drawable.ic_custom_field_action, label,

                    FilledIconButtonSize.Small,

                            onClick, false,

                    false);

            // The defaults mask 6 sets bits 1 and 2, marking the second and third parameters, the
            // two nulls, as using their defaults.
            IconButtonComponentKt.FilledIconButtonComponent(filledIconButtonModel, null, null, composer, 0, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
