/*
 * Tests EmojiTextViewHelper in two states. Before EmojiCompat is configured, its calls pass their
 * inputs through untouched. After configureEmojiCompat, they act on the TextView through
 * helper.delegate. The After hook clears the EmojiCompat singleton, so configuration from one test
 * does not carry into the next.
 */
package app.emoji

import android.text.InputFilter
import android.text.method.SingleLineTransformationMethod
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiTextViewHelperTest {
    private val view = TextView(RuntimeEnvironment.getApplication())
    private val helper = EmojiTextViewHelper(view)
    private val length = InputFilter.LengthFilter(5)
    private val plain = SingleLineTransformationMethod.getInstance()

    @After
    fun resetEmojiCompat() {
        // The cast selects the reset overload that takes an EmojiCompat instance, which clears the
        // global one.
        EmojiCompat.reset(null as EmojiCompat?)
    }

    @Test
    fun passesThroughAndOnlyRemembersFlagUntilConfigured() {
        view.filters = arrayOf(length)
        view.transformationMethod = plain
        // setEnabled(false) is kept and reported by isEnabled. updateOnInit and
        // updateTransformationMethod leave the view's filters and transformation untouched.
        helper.setEnabled(false)
        helper.updateOnInit(true)
        helper.updateTransformationMethod()
        assertFalse(helper.isEnabled())
        assertArrayEquals(arrayOf<InputFilter>(length), view.filters)
        assertSame(plain, view.transformationMethod)
        // Unconfigured, the wrap and filter calls return their own argument instance.
        assertSame(plain, helper.wrapTransformationMethod(plain))
        val filters = arrayOf<InputFilter>(length)
        assertSame(filters, helper.getFilters(filters))
    }

    @Test
    fun delegatesOnceConfigured() {
        // Once EmojiCompat is initialised, the helper routes calls to its delegate, so
        // updateOnInit(true) wraps the view's transformation.
        configureEmojiCompat()
        view.transformationMethod = plain
        helper.updateOnInit(true)
        assertTrue(view.transformationMethod is EmojiTransformationMethod)
        // Disabling unwraps the view's transformation back to the plain method straight away.
        helper.setEnabled(false)
        assertSame(plain, view.transformationMethod)
        helper.setEnabled(true)
        // This view had no filters set, so re-enabling leaves only the delegate's emoji filter.
        assertArrayEquals(arrayOf(helper.delegate.emojiInputFilter), view.filters)
        view.transformationMethod = plain
        // After the transformation is reset to plain by hand, updateTransformationMethod wraps it
        // again.
        helper.updateTransformationMethod()
        assertTrue(view.transformationMethod is EmojiTransformationMethod)
        assertArrayEquals(arrayOf(length, helper.delegate.emojiInputFilter), helper.getFilters(arrayOf(length)))
        assertTrue(helper.wrapTransformationMethod(plain) is EmojiTransformationMethod)
    }
}
