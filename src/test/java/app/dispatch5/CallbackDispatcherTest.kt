package app.dispatch5

import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.testing.AppRule
import com.syrino.android.ui.components.ContainerComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @get:Rule val app = AppRule()

    @Test
    fun busyAwaited() {
        val c = listOf(ContainerComponent().apply { model.isBusy = true })
        var done = false
        ParallelExecutor.waitForIdle(c) { done = it }
        check(!ParallelExecutor.allIdle(c) && !done)
        c[0].model.isBusy = false
        check(ParallelExecutor.allIdle(c) && done)
    }
}
