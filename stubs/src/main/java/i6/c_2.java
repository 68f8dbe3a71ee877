// Stand-in for Firebase Remote Config: the A/B testing holder (FirebaseABTesting) that the
// activated experiments go to.
package i6;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 {

    private List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces the running experiments; each needs an experiment id. */
    public synchronized void c(List<Map<String, String>> experiments) throws a_2 {
        for (Map<String, String> experiment : experiments) {
            if (experiment.get("experimentId") == null) {
                throw new a_2("An experiment has no experimentId.");
            }
        }
        this.experiments = experiments;
    }
}
