// Stand-in for Firebase Remote Config: the step after storing the defaults that drops the stored
// container.
package y6;

public final class d_2 implements e5.a_2 {

    public static final d_2 q = new d_2();

    private d_2() {
    }

    @Override
    public e5.i_2 a(Object value) {
        return e5.l_2.e(null);
    }
}
