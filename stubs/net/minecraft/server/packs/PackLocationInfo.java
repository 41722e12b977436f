// Stand-in for Minecraft's PackLocationInfo.
package net.minecraft.server.packs;

import net.minecraft.server.packs.repository.PackSource;

/**
 * Minecraft's PackLocationInfo also holds title and known-pack fields.
 */
public record PackLocationInfo(String id, PackSource source) {
}
