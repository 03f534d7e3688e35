/*
 * Stateless composable content, shared as one INSTANCE, that renders PrivateResponsesScreen with
 * preview data. It passes a list state at the top, an infinite-loading model and a fields model
 * both built on the screen's previewFieldsModel, and a remembered callback. It uses the same skip
 * and trace handling as the other composable lambdas.
 */
package app.settings;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.customfields.models.CustomField;
import com.syrino.android.features.profile.models.CustomFieldsPageableModel;
import com.syrino.android.features.settings.screens.PrivateResponsesScreenKt;
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel;

import app.callbacks.IndexedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrivateResponsesPreviewLambda implements Function2 {

    public static final PrivateResponsesPreviewLambda INSTANCE = new PrivateResponsesPreviewLambda();

    public PrivateResponsesPreviewLambda() {

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Object remembered;

        Composer composer = (Composer) composerArg;

        int changed = ((Number) changedArg).intValue();

        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {

            if (ComposerKt.isTraceInProgress()) {

                ComposerKt.traceEventStart(-416395792, changed, -1,

                        "com.syrino.android.features.settings.screens.ComposableSingletons$PrivateResponsesScreenKt.lambda-2.<anonymous> (PrivateResponsesScreen.kt:397)");
            }

            // Not remembered, so each run of this body makes a new state at item 0, offset 0.
            LazyListState state = new LazyListState(0, 0);

            // Wraps the same previewFieldsModel that is also passed on as the fields model below.
            InfiniteLoadingModel<Long, CustomField> loadingModel = new InfiniteLoadingModel<>(
                    PrivateResponsesScreenKt.previewFieldsModel, false, false, false);

            CustomFieldsPageableModel fieldsModel = PrivateResponsesScreenKt.previewFieldsModel;

            composer.startReplaceGroup(-1787942844);

            remembered = composer.rememberedValue();

            // There are no inputs to compare, so the callback is created only when the slot is
            // empty, on first composition at this position, and reused afterwards.
            if (remembered == Composer.Companion.getEmpty()) {

                remembered = new IndexedCallback(15);
                composer.updateRememberedValue(remembered);
            }

            Function1 callback = (Function1) remembered;

            composer.endReplaceGroup();

            // The defaults mask 16 is bit 4, marking the fifth parameter, the null argument, as
            // using its default.
            PrivateResponsesScreenKt.PrivateResponsesScreen(state,

                loadingModel,

                fieldsModel,

                callback,

                null, composer, 3072, 16);

            if (ComposerKt.isTraceInProgress()) {

                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
