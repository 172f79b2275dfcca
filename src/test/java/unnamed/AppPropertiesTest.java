package unnamed;

import java.io.File;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppPropertiesTest {
    @Test
    public void eachPropertyIsReadUnderItsShortNameThenItsFallbackName() throws Exception {
        Emulator.start("--propertiesjad", new File(getClass().getResource("/properties.jad").toURI()).getPath());

        // Network: Y, the short name.
        assertTrue(TA2_TD.networkEnabled);
        // MIDlet-DEBUG: Y, the fallback name, with no short one.
        assertTrue(TA2_TD.debugMode);
        // TXT: x is malformed, so MIDlet-TXT: 3 is read.
        assertEquals(3, TA2_TD.textType);
    }
}
