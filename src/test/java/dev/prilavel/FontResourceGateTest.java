/*
 * Drives FontResourceGate.open through one shared file, target/test.ttf, which is rewritten
 * between steps, with a lambda manager that returns the given resource whatever the identifier.
 * The file is deleted first, so the two refusals, for a SERVER source and for a pack id beginning
 * with "server/", show the gate refuses on pack origin without needing the file. Later steps, on a
 * BUILT_IN vanilla pack, cover a pass, a size refusal and a content refusal.
 */
package dev.prilavel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.Resource;
import org.junit.jupiter.api.Test;

class FontResourceGateTest {
    private static final Path FONT = Path.of("target/test.ttf");

    /**
     * Returns the text read on success or the exception message on refusal, so each assertion can
     * check one string.
     */
    private static String outcome(PackSource source, String packId) {
        var resource = new Resource(() -> new PackLocationInfo(packId, source), FONT);
        try (var input = FontResourceGate.open(id -> resource, null)) {
            return new String(input.readAllBytes());
        } catch (IOException refused) {
            return refused.getMessage();
        }
    }

    @Test
    void passesLocalFontsAndRefusesOthers() throws IOException {
        Files.deleteIfExists(FONT);
        assertTrue(outcome(PackSource.SERVER, "vanilla").contains("server-provided"));
        assertTrue(outcome(PackSource.BUILT_IN, "server/x").contains("server-provided"));
        Files.writeString(FONT, "font");
        assertEquals("font", outcome(PackSource.BUILT_IN, "vanilla"));
        try (var sparse = new RandomAccessFile(FONT.toFile(), "rw")) {
            // Grows the file to 67,108,865 bytes, one past 64 MiB, to trip the size limit.
            sparse.setLength(64 * 1024 * 1024 + 1);
        }
        assertTrue(outcome(PackSource.BUILT_IN, "vanilla").contains("oversized"));
        Files.writeString(FONT, "prilavel-denied-font-7");
        assertTrue(outcome(PackSource.BUILT_IN, "vanilla").contains("known exploit"));
        assertThrows(IOException.class, () -> FontResourceGate
                .rejectKnownDigest("6c850ae9ecfa2f641e12c352b2660ac93e22c836fccab2cdbb7414d03466c92d"));
    }
}
