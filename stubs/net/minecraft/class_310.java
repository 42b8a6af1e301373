package net.minecraft;

/** Stand-in for the Minecraft client; its window always has focus. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public Object field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1569() {
        return true;
    }
}
