package composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData

/** A drilldown list's row: shows [data] with the composable [content] (a compiled (data) -> Unit composable). */
class DrilldownItemLambda(
    private val content: Function3<*, *, *, *>,
    private val data: DrilldownRendererData,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as (DrilldownRendererData, Composer, Int) -> Any?)(data, composer, changed)
    }
}
