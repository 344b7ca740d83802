/*
 * Holds a permutation of ints with its inverse; expand returns a larger permutation with new
 * values inserted at random positions and leaves this one unchanged. Each derived instance gets a
 * Random seeded from its parent's, so a seeded start reproduces the whole chain.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {
    public final Random random;
    public final int[] permutation;
    public final int[] inverse;

    public RandomPermutation() {
        this(new Random());
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    public RandomPermutation(int[] permutation, Random random) {
        int i = 0;
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        // An entry outside 0 to length-1 throws ArrayIndexOutOfBoundsException, and a duplicate
        // leaves inverse incomplete.
        while(i < permutation.length) {
            this.inverse[permutation[i]] = i;
            ++i;
        }
    }

    public final RandomPermutation expand(int amount) {
        int i;
        int[] addedIds = new int[amount];
        int[] redirectIds = new int[amount];
        for(i = 0; true; ++i) {
            if(i >= amount) {
                break;
            }

            addedIds[i] = this.random.nextInt(this.permutation.length + 1);
            // Inside-out Fisher-Yates shuffle: redirectIds ends as a random ordering of 0 to
            // amount-1, the values to insert.
            int swapIndex = this.random.nextInt(i + 1);
            redirectIds[i] = redirectIds[swapIndex];
            redirectIds[swapIndex] = i;
        }

        Arrays.sort(addedIds);
        int[] newPermutation = new int[this.permutation.length + amount];
        i = 0;
        int addedIndex = 0;
        int oldIndex = 0;
        int newLength = newPermutation.length;
        while(i < newLength) {
            // Insertions are checked before reading the old array, so an insertion point equal to
            // the old length lands at the end without reading past it. Old values shift up by
            // amount; e.g. [1,0] with insertion point 1 and value 0 gives [2,0,1].
            if(addedIndex < amount && oldIndex == addedIds[addedIndex]) {
                newPermutation[i] = redirectIds[addedIndex];
                ++i;
                ++addedIndex;
                continue;
            }

            int nextOldIndex = oldIndex + 1;
            int oldValue = this.permutation[oldIndex];
            newPermutation[i] = oldValue;
            if(oldValue >= 0) {
                newPermutation[i] = newPermutation[i] + amount;
            }

            ++i;
            oldIndex = nextOldIndex;
        }

        return new RandomPermutation(newPermutation, new Random(this.random.nextLong()));
    }
}
