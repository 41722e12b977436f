/*
 * Swaps the ResourceManager.open call in TrueTypeGlyphProviderDefinition.load for
 * FontResourceGate.open. Every TrueType font file that load reads therefore passes through the
 * gate, which can throw IOException to refuse it.
 */
package dev.prilavel.mixin;

import java.io.IOException;
import java.io.InputStream;

import dev.prilavel.FontResourceGate;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.client.gui.font.providers.TrueTypeGlyphProviderDefinition")
public class TrueTypeGlyphProviderDefinitionMixin {
    /**
     * The redirect gets the call's receiver and identifier unchanged and must return the stream
     * that load goes on to read.
     */
    @Redirect(method = "load", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/packs/resources/ResourceManager;open"))
    private InputStream prilavel$open(ResourceManager manager, Identifier id) throws IOException {
        return FontResourceGate.open(manager, id);
    }
}
