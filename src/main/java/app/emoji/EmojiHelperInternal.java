/*
 * Adds or removes an emoji input filter and an emoji transformation method on one TextView,
 * following an enabled flag. setEnabled stores the flag, rewraps the view's current transformation
 * method, then rebuilds the view's filter array from its existing filters, so both follow the
 * flag. Filters and transformations that are not emoji ones are kept; only emoji filters and
 * wrappers are added or stripped.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import app.base.HelperInternal;

public final class EmojiHelperInternal extends HelperInternal {

    public final TextView textView;

    /**
     * One filter instance per helper; the enabled path compares by identity against this object,
     * so a different EmojiInputFilter already in the array does not stop this one from being
     * appended.
     */
    public final EmojiInputFilter emojiInputFilter;

    /**
     * Starts true in the constructor; EmojiTextViewHelper also writes it directly while
     * EmojiCompat is not configured.
     */
    public boolean enabled;


    public EmojiHelperInternal(TextView textView) {

        this.enabled = true;
        this.textView = textView;
        
        this.emojiInputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {

        // When disabled, strip every emoji filter from the array.
        if (!this.enabled) {

            // Collects the index of every EmojiInputFilter, of any instance, so the copy pass can
            // skip them. Example: filters [A, E1, B, E2] give keys 1 and 3, and the result is [A,
            // B].
            SparseArray emojiFilters = new SparseArray(1);

            for (int index = 0; index < filters.length; index++) {

                InputFilter inputFilter = filters[index];

                if (inputFilter instanceof EmojiInputFilter) {

                    emojiFilters.put(index, inputFilter);
                }
            }

            // With no emoji filter found, the incoming array itself is returned rather than a
            // copy.
            if (emojiFilters.size() != 0) {

                InputFilter[] remainingFilters = new InputFilter[filters.length - emojiFilters.size()];

                int outIndex = 0;

                for (int i = 0; i < filters.length; i++) {
                    if (emojiFilters.indexOfKey(i) < 0) {

                        remainingFilters[outIndex] = filters[i];
                        outIndex++;
                    }
                }

                filters = remainingFilters;
            }

            return filters;
        }

        // When enabled, append this helper's filter unless it is already present.
        int filterCount = filters.length;

        // Linear scan by identity; it either returns the same array on a match or falls through to
        // the append branch once position reaches the end.
        int position = 0;

        while (true) {

            if (position >= filterCount) {

                // Reached only when no element is this helper's filter: the array grows by one
                // with the filter last, so [A, B] becomes [A, B, emoji], and an empty array
                // becomes [emoji].
                InputFilter[] withEmojiFilter = new InputFilter[filters.length + 1];

                System.arraycopy(filters, 0, withEmojiFilter, 0, filterCount);
                withEmojiFilter[filterCount] = this.emojiInputFilter;

                return withEmojiFilter;
            }
            if (filters[position] != this.emojiInputFilter) {

                position++;

            } else {

                // Already present, so the same array is returned and the filter is never added
                // twice.
                return filters;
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

        updateTransformationMethod();

        // Reads the view's current filters, so filters set on the view elsewhere survive the
        // rebuild.
        this.textView.setFilters(getFilters(this.textView.getFilters()));
    }

    @Override 
    public final void updateOnInit(boolean shouldUpdate) {

        // Only the transformation method is refreshed here; the filter array is left as it is.
        if (shouldUpdate) {

            updateTransformationMethod();
        }
    }

    @Override 
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {

        if (this.enabled) {

            // Password transformations are never wrapped, and an existing
            // EmojiTransformationMethod is not wrapped a second time.
            return (transformationMethod instanceof EmojiTransformationMethod ||
                    (transformationMethod instanceof PasswordTransformationMethod))

                    ? transformationMethod

                    : new EmojiTransformationMethod(transformationMethod);
        }

        // When disabled, one wrapper level is peeled off to give back the transformation method it
        // held.
        if (transformationMethod instanceof EmojiTransformationMethod) {

            return ((EmojiTransformationMethod) transformationMethod).original;
        }

        return transformationMethod;
    }

    @Override 
    public final void updateTransformationMethod() {

        this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
    }
}
