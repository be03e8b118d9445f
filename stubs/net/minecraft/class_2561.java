// Stands in for the game's Text; a translated one is looked up in LANGUAGE when made.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private String text;

    private class_2561(String text) { this.text = text; }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(String.format(LANGUAGE.getOrDefault(key, key), args)); }
    public class_2561 method_27661() { return new class_2561(text); }

    public class_2561 method_27693(String text) {
        this.text += text;
        return this;
    }

    /**
     * Only the other text's string is joined on, while the game keeps it as a sibling with its own
     * style.
     */
    public class_2561 method_10852(class_2561 text) { return method_27693(text.text); }
    public String method_10851() { return text; }
}
