// Stand-in for Firebase Remote Config: the step after a fetch that drops the fetch response.
package y6;

public final class c_2 implements e5.a_2 {

    public static final c_2 q = new c_2();

    private c_2() {
    }

    @Override
    public e5.i_2 a(Object value) {
        return e5.l_2.e(null);
    }
}
