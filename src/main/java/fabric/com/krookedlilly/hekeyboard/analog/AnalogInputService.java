package fabric.com.krookedlilly.hekeyboard.analog;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * Reads key depths through the Wooting Analog SDK.
 */
public class AnalogInputService {
    private interface Sdk extends Library {
        int wooting_analog_initialise();

        float wooting_analog_read_analog(short code);
    }

    /**
     * Loaded at construction, so a missing library throws inside open's try.
     */
    private final Sdk sdk = Native.load("wooting_analog_wrapper", Sdk.class);

    /**
     * Null when the SDK is missing or fails to initialise.
     */
    public static AnalogInputService open() {
        try {
            AnalogInputService service = new AnalogInputService();
            // Only a negative result counts as failure.
            return service.sdk.wooting_analog_initialise() < 0 ? null : service;
        } catch (UnsatisfiedLinkError e) {
            return null;
        }
    }

    /**
     * Depth of the key with this USB HID usage code, 0 to 1, or negative on an error.
     */
    public float getAnalog(int hid) {
        // The cast keeps only the low 16 bits of the code.
        return sdk.wooting_analog_read_analog((short) hid);
    }
}
