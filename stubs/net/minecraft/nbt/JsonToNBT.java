// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

/**
 * Reads command NBT text such as {Luck:5,display:{Name:"x"},L:[{a:1b}]}: numbers with b/s/L/f/d
 * suffixes (plain whole numbers are ints, plain decimals doubles), true/false as bytes, quoted or bare
 * strings, [lists] (optionally "0:"-indexed; a list of plain whole numbers is an int array).
 */
public class JsonToNBT {
    private final String s;
    private int pos;

    private JsonToNBT(String s) { this.s = s; }

    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        JsonToNBT p = new JsonToNBT(text.trim());
        if (!p.s.startsWith("{")) throw new NBTException("Invalid tag encountered, expected '{' as first char.");
        NBTTagCompound tag = p.compound();
        p.skip();
        if (p.pos < p.s.length()) throw new NBTException("Unexpected text after the top tag at " + p.pos + ": " + text);
        return tag;
    }

    private void skip() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private char peek() throws NBTException {
        skip();
        if (pos >= s.length()) throw new NBTException("Unexpected end of tag: " + s);
        return s.charAt(pos);
    }

    private void expect(char c) throws NBTException {
        if (peek() != c) throw new NBTException("Expected '" + c + "' at " + pos + ": " + s);
        pos++;
    }

    private NBTTagCompound compound() throws NBTException {
        NBTTagCompound tag = new NBTTagCompound();
        expect('{');
        while (peek() != '}') {
            String key = peek() == '"' ? quoted() : bare(":,}").trim();
            if (key.isEmpty()) throw new NBTException("Empty key at " + pos + ": " + s);
            expect(':');
            tag.func_74782_a(key, value());
            if (peek() != ',') break;
            pos++;
        }
        expect('}');
        return tag;
    }

    private NBTBase list() throws NBTException {
        NBTTagList list = new NBTTagList();
        boolean ints = true;
        expect('[');
        while (peek() != ']') {
            int start = pos;
            while (pos < s.length() && Character.isDigit(s.charAt(pos))) pos++;
            if (pos == start || pos >= s.length() || s.charAt(pos) != ':') pos = start;
            else pos++;
            peek();
            boolean plain = s.charAt(pos) != '"';
            NBTBase tag = value();
            // In the game, NBTTagList drops a mismatched element with a logged warning and parsing
            // goes on, but this stub rejects the whole text instead.
            if (list.func_74745_c() > 0 && tag.func_74732_a() != list.func_150303_d()) {
                throw new NBTException("Mixed tag types in list at " + pos + ": " + s);
            }
            ints &= plain && tag instanceof NBTTagInt;
            list.func_74742_a(tag);
            if (peek() != ',') break;
            pos++;
        }
        expect(']');
        if (!ints || list.func_74745_c() == 0) return list;
        int[] values = new int[list.func_74745_c()];
        for (int i = 0; i < values.length; i++) values[i] = ((NBTTagInt) list.func_179238_g(i)).func_150287_d();
        return new NBTTagIntArray(values);
    }

    private NBTBase value() throws NBTException {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"') return new NBTTagString(quoted());
        String text = bare(",}]").trim();
        if (text.isEmpty()) throw new NBTException("Missing value at " + pos + ": " + s);
        return typed(text);
    }

    private String quoted() throws NBTException {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == '"') return sb.toString();
            if (c == '\\' && pos < s.length()) c = s.charAt(pos++);
            sb.append(c);
        }
        throw new NBTException("Unbalanced quotation: " + s);
    }

    private String bare(String stops) throws NBTException {
        int start = pos;
        while (pos < s.length() && stops.indexOf(s.charAt(pos)) < 0) {
            if ("{}[]\"".indexOf(s.charAt(pos)) >= 0) throw new NBTException("Unexpected '" + s.charAt(pos) + "' at " + pos + ": " + s);
            pos++;
        }
        return s.substring(start, pos);
    }

    private static NBTBase typed(String t) {
        try {
            char last = Character.toLowerCase(t.charAt(t.length() - 1));
            String n = t.substring(0, t.length() - 1);
            if (t.matches("[-+]?[0-9]*\\.?[0-9]+[bBsSlLfFdD]")) {
                if (last == 'b' && n.matches("[-+]?[0-9]+")) return new NBTTagByte(Byte.parseByte(n));
                if (last == 's' && n.matches("[-+]?[0-9]+")) return new NBTTagShort(Short.parseShort(n));
                if (last == 'l' && n.matches("[-+]?[0-9]+")) return new NBTTagLong(Long.parseLong(n));
                if (last == 'f') return new NBTTagFloat(Float.parseFloat(n));
                if (last == 'd') return new NBTTagDouble(Double.parseDouble(n));
            }
            if (t.matches("[-+]?[0-9]+")) return new NBTTagInt(Integer.parseInt(t));
            if (t.matches("[-+]?[0-9]*\\.?[0-9]+")) return new NBTTagDouble(Double.parseDouble(t));
        } catch (NumberFormatException e) {
            // out of range: kept as text
        }
        if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) return new NBTTagByte((byte) (t.equalsIgnoreCase("true") ? 1 : 0));
        return new NBTTagString(t);
    }
}
