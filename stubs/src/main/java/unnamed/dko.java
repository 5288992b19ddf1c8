/*
 * Stand-in for Google Play services' Tasks, which are not served: a continuation, given the
 * completed task it follows.
 */
package unnamed;

public interface dko {
    Object b(dks task) throws Exception;
}
