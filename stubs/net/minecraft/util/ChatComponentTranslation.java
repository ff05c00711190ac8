// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

/** A lang key with format arguments, translated when its text is asked for. */
public class ChatComponentTranslation implements IChatComponent {
    private final String key;
    private final Object[] formatArgs;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String func_150268_i() { return key; }

    public Object[] func_150271_j() { return formatArgs; }

    @Override
    public String func_150261_e() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = formatArgs[i] instanceof IChatComponent ? ((IChatComponent) formatArgs[i]).func_150260_c() : formatArgs[i];
        }
        return StatCollector.func_74837_a(key, args);
    }

    @Override
    public String func_150260_c() { return func_150261_e(); }

    @Override
    public String func_150254_d() { return func_150261_e(); }

    @Override
    public String toString() { return func_150261_e(); }
}
