// Stands in for the game's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private final class_243 pos;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_243 pos) { this.pos = pos; }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    /**
     * Messages are collected for the host to print, not sent anywhere.
     */
    public void method_43496(class_2561 message) { messages.add(message); }
    public class_243 method_19538() { return pos; }
}
