package fabric.com.krookedlilly.hekeyboard;

import fabric.com.krookedlilly.hekeyboard.analog.AnalogInputService;

import net.fabricmc.api.ClientModInitializer;

public class HEKeyboardCore implements ClientModInitializer {
    private static AnalogInputService input;

    /**
     * The analog keyboard input, or null when none can be read.
     */
    public static AnalogInputService input() {
        return input;
    }

    @Override
    public void onInitializeClient() {
        // Null when open fails, so callers of input() must check before reading.
        input = AnalogInputService.open();
    }
}
