/*
 * Candidate ordered by pixel area, with a 0 or 1 flag from BitFlags.contains on the track options
 * and the required flags.
 */
package unnamed;

public final class SizedCandidate extends Candidate implements Comparable {

    public final int preferredFlag;

    public final int area;

    public SizedCandidate(int id, Format format, int level, Config constraints, int trackOptions) {
        super(id, format, level);
        this.preferredFlag = BitFlags.contains(trackOptions, constraints.requiredFlags) ? 1 : 0;

        int w = format.width;
        int h = format.height;
        // An unknown width or height (-1) makes the area -1, which sorts before any known area;
        // 1920 by 1080 gives 2073600.
        this.area = (w != -1 && h != -1) ? w * h : -1;
    }

    @Override
    public final int getPreferredFlag() {
        return preferredFlag;
    }

    @Override
    public final int compareTo(Object other) {
        return Integer.compare(this.area, ((SizedCandidate) other).area);
    }
}
