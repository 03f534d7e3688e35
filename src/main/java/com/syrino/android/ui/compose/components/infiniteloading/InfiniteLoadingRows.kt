/*
 * Gives each kind of extra list row as a lambda that can be passed straight to a LazyList item;
 * all four share one private Row builder and differ only in their text and test tag.
 */
package com.syrino.android.ui.compose.components.infiniteloading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

/** The rows an infinite-loading list adds around its items: first or next page loading, the end of the list, a page that failed. */
object InfiniteLoadingRows {
    val firstPageLoading: @Composable LazyItemScope.() -> Unit = { Row("Loading", "Infinite Loading First Page") }
    val nextPageLoading: @Composable LazyItemScope.() -> Unit = { Row("Loading more", "Infinite Loading Next Page") }
    val listEnd: @Composable LazyItemScope.() -> Unit = { Row("", "Infinite Loading End") }
    val loadError: @Composable LazyItemScope.() -> Unit = { Row("Could not load more", "Infinite Loading Error") }

    /**
     * Kept private, so rows are reached only through the four lambdas.
     */
    @Composable
    private fun Row(text: String, tag: String) {
        // Each row fills the width at a fixed 48dp height with its text centred; the test tag lets
        // UI tests find which row is shown.
        Box(Modifier.fillMaxWidth().height(48.dp).semantics { testTag = tag }, contentAlignment = Alignment.Center) {
            BasicText(text)
        }
    }
}
