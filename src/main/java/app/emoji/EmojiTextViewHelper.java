package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import app.base.HelperInternal;

/**
 * Each call is gated on EmojiCompat.isConfigured(). While it is not configured, filters and
 * transformation methods pass through unchanged.
 */
public final class EmojiTextViewHelper extends HelperInternal {

    public final EmojiHelperInternal delegate;


    public EmojiTextViewHelper(TextView textView) {

        this.delegate = new EmojiHelperInternal(textView);
    }


    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {

        if (!EmojiCompat.isConfigured()) {

            return inputFilterArr;

        }

        return this.delegate.getFilters(inputFilterArr);
    }

    @Override
    public final boolean isEnabled() {

        // Reads the delegate's flag, so a value stored before configuration is still reported.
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

        boolean isConfigured = EmojiCompat.isConfigured();

        EmojiHelperInternal emojiHelperInternal = this.delegate;

        // Only a configured EmojiCompat lets the view's filters and transformation method be
        // changed right away.
        if (isConfigured) {

            emojiHelperInternal.setEnabled(enabled);

        } else {

            // Only remember the flag until EmojiCompat is configured.
            emojiHelperInternal.enabled = enabled;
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
