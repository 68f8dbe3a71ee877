// Stand-in for Firebase Remote Config: the task library's completion listener (OnCompleteListener).
package e5;

public interface d_2 {

    void b(i_2 task);
}
