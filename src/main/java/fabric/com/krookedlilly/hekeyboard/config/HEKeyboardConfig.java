package fabric.com.krookedlilly.hekeyboard.config;

/**
 * Settings from the JVM system properties hekeyboard.*, read on each call.
 */
public final class HEKeyboardConfig {
    public static boolean enableAnalogMovement() {
        return Boolean.parseBoolean(System.getProperty("hekeyboard.enableAnalogMovement", "true"));
    }

    public static double actuationThreshold() {
        // A value that is not a number throws NumberFormatException on every call.
        return Double.parseDouble(System.getProperty("hekeyboard.actuationThreshold", "0.1"));
    }
}
