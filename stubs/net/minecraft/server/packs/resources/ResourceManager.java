// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.Identifier;

public interface ResourceManager {
    /**
     * Minecraft's version throws FileNotFoundException when a resource is missing.
     */
    Resource getResourceOrThrow(Identifier id);
}
