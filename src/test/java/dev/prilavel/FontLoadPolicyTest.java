/*
 * Checks that intercept turns requested flag 4 into 0x8006, so the requested bit survives
 * alongside the added ones.
 */
package dev.prilavel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FontLoadPolicyTest {
    @Test
    void keepsRequestedFlagsAndAddsNoHinting() {
        assertEquals(0x8006, FontLoadPolicy.intercept("test", 4));
    }
}
