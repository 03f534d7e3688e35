package listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel

/** The row at an index of an infinite-loading list: hands the model's item there to [render]. */
class InfiniteLoadingItemRenderer(
    private val model: InfiniteLoadingModel<*, *>,
    private val render: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        render(model.pageableModel[index])
    }
}
