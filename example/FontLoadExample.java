// Plays Minecraft's part: opens each FILE SOURCE PACK_ID font through the gate, as the game does.
import java.io.IOException;
import java.nio.file.Path;

import dev.prilavel.FontLoadPolicy;
import dev.prilavel.FontResourceGate;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.Resource;

public class FontLoadExample {
    public static void main(String[] args) {
        // Arguments come in triples of file path, pack source name and pack id. An incomplete
        // triple at the end is skipped, because the loop needs index i + 2 to exist.
        for (int i = 0; i + 2 < args.length; i += 3) {
            // valueOf throws IllegalArgumentException for a name that is not a PackSource
            // constant, and nothing here catches it.
            var info = new PackLocationInfo(args[i + 2], PackSource.valueOf(args[i + 1]));
            var resource = new Resource(() -> info, Path.of(args[i]));
            // The lambda manager ignores the identifier and always returns this resource. The file
            // path doubles as the identifier's path.
            try (var font = FontResourceGate.open(id -> resource, new Identifier("minecraft", args[i]))) {
                System.out.println(args[i] + ": " + font.readAllBytes().length + " bytes, flags 0x"
                        + Integer.toHexString(FontLoadPolicy.intercept("FontLoadExample", 4)));
            } catch (IOException refused) {
                // A refusal from the gate arrives as an IOException, and its message is printed in
                // place of the size.
                System.out.println(args[i] + ": " + refused.getMessage());
            }
        }
    }
}
