/*
 * Checks how priorities parses a config line of eight comma-separated fields.
 */
package com.sellatra.wallpaperhd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The config line that the ad jobs rest on: shows, delay, clicks, level, frequency, days, network, id. */
public class PrioritiesTest {

    @Test
    public void parsesFieldsWithoutSpacesAndLowercasesTheNetwork() {
        // Spaces are removed throughout before parsing, so " 1 2" gives 12 and the id loses its
        // space. A frequency of 0 comes out as 1, and the network is lowercased.
        priorities p = new priorities(" 1 2, 300 ,4,5,0,6, Ad Mob ,ca-app pub#1");
        assertEquals(12, p.showLimit);
        assertEquals(300, p.delay);
        assertEquals(4, p.clickLimit);
        assertEquals(5, p.level);
        assertEquals(1, p.frequency);
        assertEquals(6, p.days);
        assertEquals("admob", p.network);
        assertEquals("ca-apppub#1", p.adId);
    }

    @Test
    public void shortOrNonNumericLinesLeaveEverythingEmpty() {
        // Each line is short or has a blank or non-numeric number field. Any such line leaves
        // every number at 0 and both strings empty, never partly filled.
        for (String line : new String[]{"", "1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,id", "1,2,3, ,5,6,admob,id",
                "1,2,3,x,5,6,admob,id", "1,2,3,4,5,x,admob,id"}) {
            priorities p = new priorities(line);
            assertEquals(0, p.showLimit + p.delay + p.clickLimit + p.level + p.frequency + p.days);
            assertEquals("", p.network + p.adId);
        }
    }
}
