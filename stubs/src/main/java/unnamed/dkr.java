/*
 * Stand-in for Google Play services' Tasks, which are not served: a listener for a task's result.
 */
package unnamed;

public interface dkr<T> {
    void a(T result);
}
