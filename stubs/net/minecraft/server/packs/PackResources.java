// Stand-in for Minecraft's PackResources.
package net.minecraft.server.packs;

/**
 * Only location() is declared; Minecraft's PackResources has many methods.
 */
public interface PackResources {
    PackLocationInfo location();
}
