// Stand-in for Firebase Remote Config: the task library's continuation (Continuation), called with
// the finished task.
package e5;

public interface h_2 {

    Object e(i_2 task);
}
