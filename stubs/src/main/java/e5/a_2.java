// Stand-in for Firebase Remote Config: the task library's success continuation (SuccessContinuation).
package e5;

public interface a_2 {

    /** Called with the result of a successful task; the task returned is the next step. */
    i_2 a(Object value);
}
