/*
 * A stateless Compose lambda, shared as INSTANCE, that draws a MoreActivityPill whose callback is
 * a DrawerActionCallback built with 14. The Function3 bridge unboxes the change flags, runs the
 * typed invoke, and returns Unit.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.settings.DrawerActionCallback;

import com.syrino.android.features.indicators.components.MoreActivityIndicatorComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ListIndicatorPillLambdaTwo implements Function3 {
    public static final ListIndicatorPillLambdaTwo INSTANCE = new ListIndicatorPillLambdaTwo();

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object value, Object composer, Object changed) {
        invoke((Integer) value, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Integer value, Composer composer, int changed) {
        // Skips the body when the flags have bit 16 set, bit 1 clear, and the composer allows
        // skipping. For example, changed 16 can skip, but changed 17 or 0 always runs the body.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-798461618, changed, -1, "com.syrino.android.features.drawer.components.overlay.ComposableSingletons$ListIndicatorOverlayKt.lambda-4.<anonymous> (ListIndicatorOverlay.kt:129)");
        }
        composer.startReplaceGroup(698094882);
        // The empty sentinel appears only when nothing has been remembered in this group yet. The
        // callback is therefore created once and reused on later recompositions, which keeps the
        // argument passed to MoreActivityPill stable.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new DrawerActionCallback(14);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        MoreActivityIndicatorComponentKt.MoreActivityPill((Function0) remembered, null, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
