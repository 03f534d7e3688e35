package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import app.base.HelperInternal;

/**
 * Keeps one TextView's input filters and transformation method in line with enabled by adding or
 * removing the emoji pieces.
 */
public final class EmojiHelperInternal extends HelperInternal {

    public final TextView textView;

    public final EmojiInputFilter emojiInputFilter;

    public boolean enabled;


    public EmojiHelperInternal(TextView textView) {

        this.enabled = true;
        this.textView = textView;
        
        this.emojiInputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {

        int i;

        // When disabled, strip every emoji filter from the array.
        if (!this.enabled) {

            // Emoji filter positions are recorded first so the result array can be sized exactly.
            // For example, 4 filters with emoji ones at 1 and 3 give a 2-slot array.
            SparseArray sparseArray = new SparseArray(1);

            for (int index = 0; index < inputFilterArr.length; index++) {

                InputFilter inputFilter = inputFilterArr[index];

                // Any EmojiInputFilter is removed, not only this helper's own instance.
                if (inputFilter instanceof EmojiInputFilter) {

                    sparseArray.put(index, inputFilter);
                }
            }

            // With no emoji filter present, the caller's array is returned unchanged.
            if (sparseArray.size() != 0) {

                int length = inputFilterArr.length;
                
                InputFilter[] remainingFilters = new InputFilter[inputFilterArr.length - sparseArray.size()];

                int outIndex = 0;

                for (i = 0; i < length; i++) {
                    if (sparseArray.indexOfKey(i) < 0) {

                        remainingFilters[outIndex] = inputFilterArr[i];
                        outIndex++;
                    }
                }

                inputFilterArr = remainingFilters;
            }

            return inputFilterArr;
        }

        // When enabled, append this helper's filter unless it is already present.
        int filterCount = inputFilterArr.length;

        int position = 0;

        while (true) {

            EmojiInputFilter emojiInputFilter = this.emojiInputFilter;

            if (position >= filterCount) {

                InputFilter[] withEmojiFilter = new InputFilter[inputFilterArr.length + 1];

                System.arraycopy(inputFilterArr, 0, withEmojiFilter, 0, filterCount);
                withEmojiFilter[filterCount] = emojiInputFilter;

                return withEmojiFilter;
            }
            // The match is by identity, so an EmojiInputFilter from another helper does not count.
            // For example, [a, b] becomes [a, b, filter].
            if (inputFilterArr[position] != emojiInputFilter) {

                position++;

            } else {

                return inputFilterArr;
            }
        }
    }

    @Override 
    public final boolean isEnabled() {

        return this.enabled;
    }

    @Override 
    public final void setEnabled(boolean enabled) {

        this.enabled = enabled;

        // The transformation method is updated first. The filters are then rebuilt from the view's
        // current ones.
        updateTransformationMethod();

        TextView textView = this.textView;

        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override 
    public final void updateOnInit(boolean shouldUpdate) {

        if (shouldUpdate) {

            updateTransformationMethod();
        }
    }

    @Override 
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {

        if (this.enabled) {

            // Password fields are left unwrapped, and an existing EmojiTransformationMethod is not
            // wrapped twice.
            return (transformationMethod instanceof EmojiTransformationMethod ||
                    (transformationMethod instanceof PasswordTransformationMethod))

                    ? transformationMethod

                    : new EmojiTransformationMethod(transformationMethod);
        }

        if (transformationMethod instanceof EmojiTransformationMethod) {

            // When disabled, the method that was wrapped is restored.
            return ((EmojiTransformationMethod) transformationMethod).original;
        }

        return transformationMethod;
    }

    @Override 
    public final void updateTransformationMethod() {

        TextView textView = this.textView;

        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
    }
}
