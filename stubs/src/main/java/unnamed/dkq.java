/*
 * Stand-in for Google Play services' Tasks, which are not served: a listener for a task's failure.
 */
package unnamed;

public interface dkq {
    void a(Exception e);
}
