// Stands in for the game's SingleStackInventory.
package net.minecraft;

public interface class_8181 extends class_1263 {
    class_1799 method_49274();
    void method_49275(class_1799 stack);
}
