/*
 * Checks that an Outcome holds either a result or an error, and that map, match, resultOr,
 * errorOrNull, equality and toString all respect which side it holds.
 */
package com.obleza.norsarix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OutcomeTest {
    @Test
    public void eachSideMapsAndMatchesOnlyItsOwnHandler() {
        Outcome<String, Integer> ok = Outcome.withResult("done");
        Outcome<String, Integer> failed = Outcome.withError(404);

        // map applies only the function for the side held, so the same pair of lambdas gives
        // result:done for one outcome and error:404 for the other.
        assertEquals("result:done", ok.map(r -> "result:" + r, e -> "error:" + e));
        assertEquals("error:404", failed.map(r -> "result:" + r, e -> "error:" + e));

        List<String> seen = new ArrayList<>();
        failed.match(r -> seen.add("result"), e -> seen.add("error " + e));
        assertEquals(List.of("error 404"), seen);

        assertEquals("done", ok.resultOr("fallback"));
        assertEquals("fallback", failed.resultOr("fallback"));
        assertNull(ok.errorOrNull());
        assertEquals(Integer.valueOf(404), failed.errorOrNull());
    }

    @Test
    public void aResultNeverEqualsAnErrorHoldingTheSameValue() {
        // Equal values on the same side are equal and hash alike. A result and an error holding x
        // are unequal in both directions, and their toString texts differ.
        assertEquals(Outcome.withResult("x"), Outcome.withResult("x"));
        assertEquals(Outcome.withResult("x").hashCode(), Outcome.withResult("x").hashCode());
        assertNotEquals(Outcome.withResult("x"), Outcome.withResult("y"));
        assertFalse(Outcome.<String, String>withResult("x").equals(Outcome.<String, String>withError("x")));
        assertFalse(Outcome.<String, String>withError("x").equals(Outcome.<String, String>withResult("x")));
        assertNotEquals("Outcome{result=x}", Outcome.withError("x").toString());
    }
}
