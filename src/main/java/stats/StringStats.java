/*
 * Per-track audio level holder; all three fields start as "0", and reset restores them.
 */
package stats;

public class StringStats {
    public String userId = "0";
    public String trackId = "0";

    public String audioLevel = "0";

    public void reset() {
        audioLevel = "0";
        trackId = "0";
        userId = "0";
    }
}
