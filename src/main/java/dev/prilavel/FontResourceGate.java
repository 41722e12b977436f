/*
 * Screens a font resource before native parsing. It rejects fonts from server-sourced packs, fonts
 * over 64 MiB, and fonts whose SHA-256 hex digest is on a bundled denylist; anything else comes
 * back as an in-memory stream. The denylist loads once at class initialization, and a bad list
 * makes that initialization fail. Every rejection is an IOException from blocked, which logs only
 * the first one.
 */
package dev.prilavel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public final class FontResourceGate {
    private static final Set<String> DENIED = loadDigests();
    private static final int MAX_LOCAL_FONT_BYTES = 64 * 1024 * 1024;
    private static final AtomicBoolean WARNED = new AtomicBoolean();

    private FontResourceGate() {
    }

    private static Set<String> loadDigests() {
        try (var input = FontResourceGate.class.getResourceAsStream("/prilavel-denied-fonts.sha256")) {
            if (input == null) throw new IOException("Missing PrilaVel denylist");
            Set<String> result = new HashSet<>();
            // Lines are split on any line break; an entry must be exactly 64 lowercase hex
            // characters, and a duplicate fails because add returns false.
            for (String line : new String(input.readAllBytes(), StandardCharsets.US_ASCII).split("\\R")) {
                String candidate = line.trim();
                if (candidate.isEmpty() || candidate.startsWith("#")) continue;
                if (!candidate.matches("[0-9a-f]{64}") || !result.add(candidate)) throw new IOException("Invalid PrilaVel denylist");
            }
            // The list must hold exactly 144 distinct digests, or loading fails.
            if (result.size() != 144) throw new IOException("Incomplete PrilaVel denylist");
            return Set.copyOf(result);
        } catch (IOException exception) {
            throw new ExceptionInInitializerError(exception);
        }
    }

    /**
     * Matching is exact, so only a lowercase hex digest can hit; open supplies one through
     * HexFormat.of().
     */
    public static void rejectKnownDigest(String sha256) throws IOException {
        if (DENIED.contains(sha256)) throw blocked("known exploit font");
    }

    public static InputStream open(ResourceManager manager, Identifier id) throws IOException {
        Resource resource = manager.getResourceOrThrow(id);
        // Either test alone is enough to block the resource.
        if (resource.source().location().source() == PackSource.SERVER
                || resource.sourcePackId().startsWith("server/")) {
            throw blocked("server-provided TrueType font");
        }

        byte[] bytes;
        try (InputStream source = resource.open()) {
            // Reads at most one byte past the limit, so a 67108864-byte font passes and a
            // 67108865-byte one is caught without reading the whole stream.
            bytes = source.readNBytes(MAX_LOCAL_FONT_BYTES + 1);
        }
        if (bytes.length > MAX_LOCAL_FONT_BYTES) throw blocked("oversized local TrueType font");

        try {
            rejectKnownDigest(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)));
        } catch (NoSuchAlgorithmException impossible) {
            throw new IOException("SHA-256 unavailable; refusing font", impossible);
        }
        // The caller parses exactly the bytes that were hashed; the resource stream is already
        // closed.
        return new ByteArrayInputStream(bytes);
    }

    private static IOException blocked(String reason) {
        // compareAndSet lets only one thread log, once; later blocks still throw but stay silent.
        if (WARNED.compareAndSet(false, true)) {
            System.getLogger("PrilaVel").log(System.Logger.Level.WARNING,
                    "[PrilaVel] Blocked font before native parsing: " + reason +
                            ". Remote TrueType fonts are disabled; local trusted fonts remain available.");
        }
        return new IOException("PrilaVel blocked " + reason + " before native parsing");
    }
}
