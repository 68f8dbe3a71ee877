// Stand-in for Firebase Remote Config: the A/B testing exception (AbtException).
package i6;

public final class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
