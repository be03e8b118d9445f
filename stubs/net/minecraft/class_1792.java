// Stands in for the game's Item.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
    public int method_7882() { return maxCount; }

    public class_2561 method_7848() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43469("item." + id.namespace() + "." + id.path());
    }

    /**
     * Gives the full id with its namespace, where the game's Item gives only the path.
     */
    public String toString() { return class_7923.field_41178.method_10221(this).toString(); }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
