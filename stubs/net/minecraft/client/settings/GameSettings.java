// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Read from options.txt in the working directory when there is one (only the line "particles:<n>" is used). */
public class GameSettings {
    /** Particles: 0 all, 1 decreased, 2 minimal. */
    public int field_74362_aa;
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");

    public GameSettings() {
        File options = new File("options.txt");
        if (!options.isFile()) return;
        try {
            for (String line : Files.readAllLines(options.toPath(), StandardCharsets.UTF_8)) {
                if (line.startsWith("particles:")) field_74362_aa = Integer.parseInt(line.substring("particles:".length()).trim());
            }
        } catch (IOException | NumberFormatException e) {
            System.err.println("Skipping bad option in options.txt: " + e);
        }
    }
}
