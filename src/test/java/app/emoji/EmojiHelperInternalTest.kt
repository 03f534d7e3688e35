/*
 * Checks EmojiHelperInternal against a real TextView under Robolectric. It covers how the helper
 * edits an input filter array and how it wraps or unwraps a transformation method, both while
 * enabled and after enabled is set to false. The helper keeps its own emojiInputFilter and an
 * enabled flag that these calls consult, so the order of flag changes and calls within a test
 * matters.
 */
package app.emoji

import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiHelperInternalTest {
    private val view = TextView(RuntimeEnvironment.getApplication())
    private val helper = EmojiHelperInternal(view)
    private val length = InputFilter.LengthFilter(5)

    @Test
    fun getFiltersAddsOwnFilterOnceAndStripsEveryEmojiFilterWhenDisabled() {
        // When enabled, the helper appends its own filter after the existing ones.
        val withOwn = helper.getFilters(arrayOf(length))
        assertArrayEquals(arrayOf(length, helper.emojiInputFilter), withOwn)
        // Given an array that already holds the helper's filter, the same array instance comes
        // back, so the filter is never added twice.
        assertSame(withOwn, helper.getFilters(withOwn))
        helper.enabled = false
        // When disabled, both a separately built EmojiInputFilter and the helper's own filter are
        // removed, and the other filters keep their place.
        assertArrayEquals(arrayOf<InputFilter>(length), helper.getFilters(arrayOf(EmojiInputFilter(view), length, helper.emojiInputFilter)))
    }

    @Test
    fun wrapTransformationMethodWrapsPlainSkipsPasswordAndUnwrapsWhenDisabled() {
        val plain = SingleLineTransformationMethod.getInstance()
        // A plain method is wrapped, and the wrapper keeps the original so it can be unwrapped
        // later.
        val wrapped = helper.wrapTransformationMethod(plain) as EmojiTransformationMethod
        assertSame(plain, wrapped.original)
        val password = PasswordTransformationMethod.getInstance()
        // Password transformations are returned as they are, without a wrapper.
        assertSame(password, helper.wrapTransformationMethod(password))
        helper.enabled = false
        // Once disabled, passing the wrapper returns the method it wraps.
        assertSame(plain, helper.wrapTransformationMethod(wrapped))
    }

    @Test
    fun updateOnInitWrapsViewTransformationOnlyWhenAsked() {
        view.transformationMethod = SingleLineTransformationMethod.getInstance()
        // With false, the view's transformation is left alone. With true, it gets wrapped.
        helper.updateOnInit(false)
        assertSame(SingleLineTransformationMethod.getInstance(), view.transformationMethod)
        helper.updateOnInit(true)
        assertTrue(view.transformationMethod is EmojiTransformationMethod)
    }
}
