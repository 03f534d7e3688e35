package app.color.scheme

import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeContent
import com.google.android.material.color.utilities.SchemeFidelity
import com.google.android.material.color.utilities.SchemeMonochrome
import com.google.android.material.color.utilities.SchemeTonalSpot
import java.util.function.Function
import org.junit.Assert.assertNotNull

// Real schemes of each kind the mappers tell apart, dark and light.
val schemes: List<DynamicScheme> = listOf(true, false).flatMap { dark ->
    val source = Hct.fromInt(0xFF2E7D32.toInt())
    listOf(SchemeTonalSpot(source, dark, 0.0), SchemeMonochrome(source, dark, 0.0), SchemeFidelity(source, dark, 0.0), SchemeContent(source, dark, 0.0))
}

// The palette, tone and opacity functions of every colour role of the served MaterialDynamicColors.
private val servedFunctions: List<Pair<String, Function<DynamicScheme, *>>> = MaterialDynamicColors().let { colors ->
    MaterialDynamicColors::class.java.methods.filter { it.returnType == DynamicColor::class.java && it.parameterCount == 0 }
        .map { it.invoke(colors) as DynamicColor }
        .flatMap { listOfNotNull("${it.name} palette" to it.palette, "${it.name} tone" to it.tone, it.opacity?.let { o -> "${it.name} opacity" to o }) }
}

/** Each selector (-1 for the default) gives, on every scheme, exactly what one served colour role gives. */
fun assertEachSelectorIsAServedRole(mapper: (Int) -> Function<Any, Any?>, selectors: IntRange = -1..28) {
    for (selector in selectors) {
        val given = schemes.map { mapper(selector).apply(it) }
        val role = servedFunctions.firstOrNull { (_, f) -> schemes.map { f.apply(it) }.zip(given).all { (a, b) -> a === b || a == b } }
        assertNotNull("selector $selector gives $given", role)
    }
}
