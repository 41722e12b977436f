// Stand-in for Minecraft's Resource.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.PackResources;

public record Resource(PackResources source, Path file) {
    public String sourcePackId() {
        return source.location().id();
    }

    /**
     * Reads the path directly, whereas Minecraft's Resource opens through a supplier.
     */
    public InputStream open() throws IOException {
        return Files.newInputStream(file);
    }
}
