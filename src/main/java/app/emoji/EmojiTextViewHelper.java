/*
 * Gates every call to an EmojiHelperInternal on EmojiCompat.isConfigured(), so the TextView is
 * left untouched until EmojiCompat is set up. While it is not configured, getFilters and
 * wrapTransformationMethod hand their input back unchanged, the update methods do nothing, and
 * setEnabled only stores the flag on the delegate for later calls to use.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import app.base.HelperInternal;

public final class EmojiTextViewHelper extends HelperInternal {

    public final EmojiHelperInternal delegate;


    public EmojiTextViewHelper(TextView textView) {

        this.delegate = new EmojiHelperInternal(textView);
    }


    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {

        if (!EmojiCompat.isConfigured()) {

            return filters;

        }

        return this.delegate.getFilters(filters);
    }

    @Override
    public final boolean isEnabled() {

        // Reads the delegate's flag without the configuration check, so it also reports values
        // stored while EmojiCompat was not configured.
        return this.delegate.enabled;
    }

    @Override
    public final void updateOnInit(boolean shouldUpdate) {

        if (!EmojiCompat.isConfigured()) {

            return;
        }

        this.delegate.updateOnInit(shouldUpdate);
    }

    @Override
    public final void setEnabled(boolean enabled) {

        if (EmojiCompat.isConfigured()) {

            // Once configured, the delegate updates the view's transformation method and filters
            // right away.
            this.delegate.setEnabled(enabled);

        } else {

            // Only remember the flag until EmojiCompat is configured.
            this.delegate.enabled = enabled;
        }
    }

    @Override
    public final void updateTransformationMethod() {

        if (!EmojiCompat.isConfigured()) {

            return;
        }

        this.delegate.updateTransformationMethod();
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {

        return !EmojiCompat.isConfigured()

                ? transformationMethod

                : this.delegate.wrapTransformationMethod(transformationMethod);
    }
}
