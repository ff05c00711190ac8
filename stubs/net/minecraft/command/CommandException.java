// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import java.util.IllegalFormatException;

/** A command failure; its message (formatted with the arguments) goes back to the sender. */
public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (errorObjects == null || errorObjects.length == 0) {
            return message;
        }
        try {
            return String.format(message, errorObjects);
        } catch (IllegalFormatException e) {
            return message;
        }
    }
}
