/*
 * Runs one of three steps for Google sign-in during onboarding, chosen by the integer type. Type 0
 * starts Google authorization with the onboarding credentials and hands over a new action of type
 * 2 and a DispatchConsumer. Type 1 clears the pending flag and navigates back. Any other type runs
 * the post-social-auth step on the fragment model.
 */
package app.auth;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.managers.AppSession;
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding;
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel;

import app.handlers2.DispatchConsumer;

import java.io.Serializable;

public final class GoogleAuthAction implements MNAction, Serializable {


    public final int type;
    public final ExternalGoogleAuthFragmentModel fragmentModel;

    public GoogleAuthAction(ExternalGoogleAuthFragmentModel fragmentModel, int type) {

        this.type = type;

        this.fragmentModel = fragmentModel;
    }


    @Override
    public final void runThrows() {

        switch (this.type) {
            case 0:

                // The new action has type 2, which falls to the default branch, so when
                // authorizeGoogle runs it, performPostSocialAuth is called on this same fragment
                // model.
                AppSession.INSTANCE.authorizeGoogle(ExternalOnboarding.INSTANCE.getUserCredentials(), new GoogleAuthAction(this.fragmentModel, 2),
                        new DispatchConsumer(this.fragmentModel, 25));
                return;

            case 1:
                // The pending flag is cleared before goBack, so the model is no longer marked
                // pending by the time the strategy navigates away.
                this.fragmentModel.setAuthorizationPending(false);
                this.fragmentModel.getStrategy().goBack();
                return;

            default:
                this.fragmentModel.performPostSocialAuth();
        }
    }
}
