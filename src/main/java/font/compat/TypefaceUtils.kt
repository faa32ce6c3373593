/*
 * Returns the typeface unchanged, or a derived one with bold or italic faked when the loaded
 * font's spec falls short of the request. Input that is not a Typeface is returned as is. Below
 * Android P a style constant is used; from P on, an explicit weight and italic variant is built.
 */
package font.compat

import android.graphics.Typeface
import android.os.Build

internal object TypefaceUtils {

    // Synthesizes bold and/or italic when the loaded font does not provide the requested style.
    @JvmStatic
    fun applyFontVariation(
        styleFlags: Int,
        typeface: Any?,
        spec: FontSpec,
        fontWeight: FontWeight,
        requestFlags: Int
    ): Any? {
        if (typeface !is Typeface) return typeface

        // Bold is faked only when the requested weight is at or above bold and the font's own
        // weight is below bold.
        val needFakeBold = styleFlags.hasWeight() &&
            spec.weight != fontWeight &&
            fontWeight >= StyleValue.boldWeight(FontWeight) &&
            spec.weight < StyleValue.boldWeight(FontWeight)

        val needFakeItalic = styleFlags.hasItalic() && requestFlags.hasFlag(spec.flags).not()

        if (needFakeBold || needFakeItalic) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val style =
                    StyleValue.of(
                        needFakeBold,
                        needFakeItalic && requestFlags.hasFlag(FontVariationFlags.forceFlag())
                    )
                return Typeface.create(typeface, style)
            } else {
                // From P on, the axis that is not faked keeps the font's own value, so only the
                // missing style is synthesized.
                val weight = if (needFakeBold) {
                    fontWeight.requestWeightValue
                } else {
                    spec.weight.requestWeightValue
                }
                val italic = if (needFakeItalic) {
                    requestFlags.hasFlag(FontVariationFlags.forceFlag())
                } else {
                    spec.flags.hasFlag(FontVariationFlags.forceFlag())
                }
                return TypefaceFactory.createVariant(typeface, weight, italic)
            }
        }

        return typeface
    }
}
