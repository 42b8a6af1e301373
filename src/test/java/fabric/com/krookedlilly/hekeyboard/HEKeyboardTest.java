/*
 * Writes key depths to analog-keys.txt, runs one simulated tick per assertion and compares the
 * printed x, y and forward-impulse flag with the expected values.
 */
package fabric.com.krookedlilly.hekeyboard;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.Knot;
import net.minecraft.class_310;
import org.junit.Test;

public class HEKeyboardTest {
    private static String tick(String depths, String keys) throws Exception {
        Files.writeString(Path.of("analog-keys.txt"), depths);
        return Knot.tick(keys);
    }

    @Test
    public void depthsSetTheMoveVector() throws Exception {
        // Keys 1a and 07 are the HID usages of W and D; the expected x is minus D's depth and y is
        // W's depth.
        assertEquals("-0.6 0.5 true", tick("1a 0.5\n07 0.6", "W D"));
        // Both depths at 1 would give length sqrt 2, and the expected output is scaled to length
        // 1, each part 0.7071.
        assertEquals("-0.70710677 0.70710677 true", tick("1a 1\n07 1", "W D"));
        // The expected values are (-1, 0.5) divided by sqrt 1.25.
        assertEquals("-0.8944272 0.4472136 true", tick("1a 0.5\n07 0.05", "W D"));
    }

    @Test
    public void forwardImpulseNeedsForwardWithoutBackward() throws Exception {
        assertEquals("0.0 0.0 true", tick("1a 0.05", "W"));
        assertEquals("0.0 0.0 false", tick("", "W S"));
    }

    @Test
    public void settingsAndOpenScreenKeepVanilla() throws Exception {
        System.setProperty("hekeyboard.actuationThreshold", "0.6");
        assertEquals("0.0 0.0 true", tick("1a 0.5", "W"));
        System.clearProperty("hekeyboard.actuationThreshold");
        // The client is a shared singleton, so the screen goes back to null before the next case.
        class_310.method_1551().field_1755 = "screen";
        assertEquals("0.0 0.0 true", tick("1a 1", "W"));
        class_310.method_1551().field_1755 = null;
        System.setProperty("hekeyboard.enableAnalogMovement", "false");
        assertEquals("0.0 0.0 false", tick("1a 1", "W"));
        System.clearProperty("hekeyboard.enableAnalogMovement");
    }
}
