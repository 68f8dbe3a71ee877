// Stand-in for Firebase Remote Config: the A/B testing exception (AbtException).
package com.google.firebase.abt;

public final class AbtException extends Exception {

    public AbtException(String message) {
        super(message);
    }
}
