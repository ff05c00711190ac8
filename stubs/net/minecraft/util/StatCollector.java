// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;

/** Translations from every assets/<domain>/lang/en_US.lang on the classpath; a missing key comes back as is. */
public class StatCollector {
    private static Map<String, String> table;

    /**
     * Only en_US is loaded, and only once; the game's client replaces the table when the player
     * changes language.
     */
    private static synchronized Map<String, String> table() {
        if (table != null) return table;
        table = new HashMap<String, String>();
        Set<String> files = new LinkedHashSet<String>();
        files.add("assets/minecraft/lang/en_US.lang");
        files.add("assets/unordinaryextras/lang/en_US.lang");
        try {
            ClassLoader loader = StatCollector.class.getClassLoader();
            for (Enumeration<URL> e = loader.getResources("assets"); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] domains = new File(url.toURI()).listFiles();
                    if (domains != null) for (File d : domains) files.add("assets/" + d.getName() + "/lang/en_US.lang");
                } else if ("jar".equals(url.getProtocol())) {
                    for (Enumeration<JarEntry> j = ((JarURLConnection) url.openConnection()).getJarFile().entries(); j.hasMoreElements(); ) {
                        String name = j.nextElement().getName();
                        if (name.matches("assets/[^/]+/lang/en_US\\.lang")) files.add(name);
                    }
                }
            }
            for (String file : files) {
                for (Enumeration<URL> e = loader.getResources(file); e.hasMoreElements(); ) read(e.nextElement());
            }
        } catch (Exception e) {
            // a broken classpath entry leaves the keys found so far
        }
        return table;
    }

    private static void read(URL url) throws Exception {
        InputStream in = url.openStream();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                // Values are stored as written; the game's language map rewrites numeric
                // specifiers such as %d to %s when loading, so here a %d given a text argument
                // ends in the format error below.
                if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } finally {
            in.close();
        }
    }

    public static String func_74838_a(String key) {
        String value = table().get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args) {
        String value = func_74838_a(key);
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    public static boolean func_94522_b(String key) { return table().containsKey(key); }
}
