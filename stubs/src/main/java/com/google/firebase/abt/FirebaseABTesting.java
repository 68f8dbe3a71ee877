// Stand-in for Firebase Remote Config: the A/B testing holder (FirebaseABTesting) that the
// activated experiments go to.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseABTesting {

    private List<Map<String, String>> experiments = new ArrayList<>();

    /** Each needs an experiment id. */
    public synchronized void replaceAllExperiments(List<Map<String, String>> experiments) throws AbtException {
        for (Map<String, String> experiment : experiments) {
            if (experiment.get("experimentId") == null) {
                throw new AbtException("An experiment has no experimentId.");
            }
        }
        this.experiments = experiments;
    }
}
