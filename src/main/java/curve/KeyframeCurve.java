package curve;

import java.text.DecimalFormat;

/**
 * Base for curves built from keyframe points. Each entry of positions is paired with the row at
 * the same index in values, and only the first pointCount entries are in use.
 */
public abstract class KeyframeCurve {
    protected static float TWO_PI = (float) Math.PI*2;
    protected String label;
    protected long time;
    protected int waveType = 0;
    protected int pointCount;
    protected int[] positions = new int[10];

    /**
     * Three values per point, kept in the same order as positions
     */
    protected float[][] values = new float[10][3];

    protected Spline spline;
    protected float[] scratch = new float[3];
    protected boolean dirty = false;
    protected float lastValue = Float.NaN;

    /**
     * Maps a phase to a waveform shape picked by waveType. Type 0 and any unlisted type give a
     * sine. Type 3 at 0.25 gives (1.5 % 2) - 1 = 0.5. Type 6 at 0.25 gives tri = 1 - |1 - 2| = 0,
     * so it returns 1; at 0 it returns 0.
     */
    protected float applyWaveform(float value) {
        switch (waveType) {
            case 1:
                return Math.signum((float) Math.sin((float) (TWO_PI * value)));

            case 2:
                return 1 - Math.abs(value);

            case 3:
                return ((2 * value) + 1) % 2 - 1;

            case 4:
                return 1 - (((2 * value) + 1) % 2);

            case 5:
                return (float) Math.cos((float) (TWO_PI * value));

            case 6:
                value = value * 4;
                float tri_value = (value % 4) - 2;
                tri_value = 1 - Math.abs(tri_value);
                return 1 - tri_value * tri_value;

            default:
                return (float) Math.sin((float) (TWO_PI * value));
        }

    }

    protected void setTime(long time) {
        this.time = time;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void build(int waveformPoints) {
        // With no points there is nothing to fit, so spline keeps its previous value.
        if (pointCount == 0) {
            System.err.println("Error no points added to " + label);
            return;
        }

        // Sorting first puts equal positions next to each other, which lets the loop below skip
        // duplicates by comparing neighbours only.
        Sorter.sort(positions, values, 0, pointCount - 1);
        int unique = 1;
        for (int i = 1; i < pointCount; i++) {
            if (positions[i] != positions[i - 1]) {
                unique++;
            }
        }

        if (unique == 0) {
            unique = 1;
        }
        double[] t = new double[unique];
        double[][] y = new double[unique][3];
        for (int i = 0, count = 0; i < pointCount; i++) {
            // Only the first row of a run of equal positions is kept. The sort is not stable, so
            // which row that is does not depend on insertion order.
            if (i > 0 && positions[i] == positions[i - 1]) {
                continue;
            }
            // Positions are scaled by 0.01, so position 50 becomes t = 0.5.
            t[count] = positions[i] * .01;
            y[count][0] = values[i][0];
            y[count][1] = values[i][1];
            y[count][2] = values[i][2];
            count++;
        }

        spline = Spline.create(waveformPoints, t, y);


    }

    @Override
    public String toString() {
        String str = label;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            String formatted = "";
            for (int j = 0; j < values[i].length; j++) {
                formatted += (j > 0 ? ", " : "") + df.format(values[i][j]);
            }
            str += "[" + positions[i] + " , " + formatted + "] ";
        }
        return str;
    }

    protected abstract static class Sorter {

        /**
         * Sorts positions[lo..hi] in ascending order with an iterative
         * quicksort, moving the rows of values together with their positions.
         */
        static void sort(int[] positions, float values[][], int lo, int hi) {

            int[] stack = new int[10 + positions.length];
            int head = 0;

            // Each range is pushed as hi then lo, so popping reads lo first.
            stack[head++] = hi;
            stack[head++] = lo;

            while (head > 0) {
                lo = stack[--head];
                hi = stack[--head];

                // A range with one element or none is already sorted and is dropped.
                if (lo < hi) {
                    int j = partition(positions, values, lo, hi);

                    // Both sides of the pivot are pushed, and the right side, pushed last, is
                    // handled first.
                    stack[head++] = j - 1;
                    stack[head++] = lo;

                    stack[head++] = hi;
                    stack[head++] = j + 1;
                }
            }
        }

        /**
         * Partitions the specified range of the array around the value at
         * its last index. Afterwards all elements not larger than the pivot
         * are before it and all larger elements are after it.
         * The index of the pivot element is returned to indicate where the
         * pivot ended up.
         *
         * @param positions  the integer array whose elements are being partitioned
         * @param values     the rows moved together with positions
         * @param start      the start of the range to be partitioned
         * @param end        the last index of the range, holding the pivot
         * @return the index where pivotValue was put during partitioning
         */
        private static int partition(int[] positions, float values[][], int start, int end) {

            int pivotPosition = positions[end];
            int j = start;

            for (int i = start; i < end; i++) {
                if (positions[i] <= pivotPosition) {
                    swap(positions, values, j++, i);
                }
            }
            swap(positions, values, j, end);
            return j;

        }

        private static void swap(int[] positions, float values[][], int i, int j) {
            int t = positions[i];
            positions[i] = positions[j];
            positions[j] = t;
            // Rows are swapped by reference, so each values row stays with its position.
            float[] v = values[i];
            values[i] = values[j];
            values[j] = v;
        }

    }
}
