/*
 * Rewrites the load-flags argument that FreeType's FT_Load_Glyph receives, both during glyph
 * lookup and when a glyph is copied from a font. Each value is routed through
 * FontLoadPolicy.intercept with a label naming its call site.
 */
package dev.prilavel.mixin;

import dev.prilavel.FontLoadPolicy;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

// Each handler's method is in one target only; the other target skips it.
@Mixin(targets = {"com.mojang.blaze3d.font.TrueTypeGlyphProvider", "com.mojang.blaze3d.platform.NativeImage"})
public class GlyphLoadMixin {
    // index 2 is FT_Load_Glyph's third argument, its flags. Whatever intercept returns replaces
    // the value the game passed.
    @ModifyArg(method = "getGlyph", at = @At(value = "INVOKE", target = "Lorg/lwjgl/util/freetype/FreeType;FT_Load_Glyph"), index = 2)
    private int prilavel$getGlyph(int flags) {
        return FontLoadPolicy.intercept("TrueTypeGlyphProvider.getGlyph", flags);
    }

    @ModifyArg(method = "copyFromFont", at = @At(value = "INVOKE", target = "Lorg/lwjgl/util/freetype/FreeType;FT_Load_Glyph"), index = 2)
    private int prilavel$copyFromFont(int flags) {
        return FontLoadPolicy.intercept("NativeImage.copyFromFont", flags);
    }
}
