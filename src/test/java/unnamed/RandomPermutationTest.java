/*
 * Checks that RandomPermutation.expand adds new indices while the old order survives, shifted up
 * by the number added. With seed 7, [2, 0, 1] expanded by 2 holds 0 to 4. The old values appear as
 * 4, 2, 3 in their original relative order, and inverse maps every value back to its position.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class RandomPermutationTest {
    @Test
    public void expandInsertsNewIndicesAndKeepsTheOldOrderShifted() {
        RandomPermutation start = new RandomPermutation(new int[] {2, 0, 1}, new Random(7));
        RandomPermutation expanded = start.expand(2);

        int[] sorted = expanded.permutation.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4}, sorted);
        List<Integer> old = new ArrayList<>();
        for (int value : expanded.permutation) {
            if (value >= 2) {
                old.add(value);
            }
        }
        assertEquals(Arrays.asList(4, 2, 3), old);
        for (int i = 0; i < expanded.permutation.length; i++) {
            assertEquals(i, expanded.inverse[expanded.permutation[i]]);
        }
    }
}
