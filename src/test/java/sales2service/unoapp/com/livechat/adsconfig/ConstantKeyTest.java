/*
 * Checks that ConstantKey.randInt returns each value from min to max inclusive about equally
 * often, and that it rejects max below min.
 */
package sales2service.unoapp.com.livechat.adsconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConstantKeyTest {
    @Test
    public void randIntDrawsEachValueFromMinToMaxAlike() {
        int[] counts = new int[3];
        for (int i = 0; i < 3000; i++) {
            counts[ConstantKey.randInt(4, 6) - 4]++;
        }
        for (int count : counts) {
            // 3000 draws over 3 values give about 1000 each; the tolerance of 150 allows for
            // random spread.
            assertEquals(1000, count, 150);
        }
    }

    @Test
    public void randIntRejectsMaxBelowMin() {
        assertThrows(IllegalArgumentException.class, () -> ConstantKey.randInt(5, 4));
    }
}
