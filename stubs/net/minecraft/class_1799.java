// Stands in for the game's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }

    public class_1799 method_7971(int amount) {
        class_1799 part = new class_1799(item, Math.min(amount, method_7947()));
        count -= part.count;
        return part;
    }

    public class_2487 method_7969() { return nbt; }
    public boolean method_7985() { return nbt != null && !nbt.method_33133(); }

    public class_2487 method_7948() {
        if(nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7941(String key) { return nbt != null && nbt.method_10580(key) instanceof class_2487 compound ? compound : null; }
    public void method_7959(String key, class_2520 element) { method_7948().method_10566(key, element); }

    public void method_7983(String key) {
        if(nbt == null) return;
        nbt.method_10551(key);
        if(nbt.method_33133()) nbt = null;
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", method_7909().toString());
        // Count is written as a long, and method_7915 reads it back as one, where the game stores
        // it as a byte.
        out.method_10544("Count", method_7947());
        if(nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))), (int) in.method_10537("Count"));
        if(in.method_10580("tag") instanceof class_2487 tag) stack.nbt = tag.method_10553();
        return stack;
    }

    public String toString() { return method_7947() + " " + method_7909(); }
}
