// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

/**
 * Minecraft's Identifier validates characters; this stub accepts anything.
 */
public record Identifier(String namespace, String path) {
}
