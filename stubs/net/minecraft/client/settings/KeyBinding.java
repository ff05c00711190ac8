// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.settings;

public class KeyBinding {
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {}

    /** isPressed: true once for each press not yet consumed. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    /** isKeyDown. */
    public boolean func_151470_d() { return pressed; }

    /** Host: press (counts one press) or release the key. */
    public void setPressed(boolean down) {
        if (down) pressTime++;
        pressed = down;
    }
}
