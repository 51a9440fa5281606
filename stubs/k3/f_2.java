// Stands in for the tasks library's task: k() succeeded, h() its result, g() its exception.
package k3;

public interface f_2 {
    boolean k();

    Object h();

    Exception g();
}
