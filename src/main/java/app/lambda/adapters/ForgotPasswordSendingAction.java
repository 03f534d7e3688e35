/*
 * Runs one of two actions on the fragment it holds, picked by mode. Mode 0 schedules a
 * ForgotPasswordRunnable, built for the same fragment, through runWithDelay with 2000 as the
 * delay. Every other mode tells the fragment's strategy to go back.
 */
package app.lambda.adapters;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment;

import java.io.Serializable;

public final class ForgotPasswordSendingAction implements MNAction, Serializable {
    public final int mode;
    public final ExternalForgotPasswordSendingFragment fragment;

    public ForgotPasswordSendingAction(ExternalForgotPasswordSendingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void runThrows() {
        switch (this.mode) {
            case 0:
                this.fragment.runWithDelay(new ForgotPasswordRunnable(this.fragment, 0), 2000L);
                return;
            default:
                this.fragment.getStrategy().goBack();
                return;
        }
    }
}
