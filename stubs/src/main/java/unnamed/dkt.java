/*
 * Stand-in for Google Play services' Tasks, which are not served: the completion source of a
 * task, which completes it once with a result or an exception.
 */
package unnamed;

public class dkt<T> {

    private final dks<T> task = new dks<>();

    public void a(T result) {
        task.complete(result, null);
    }

    public void a(Exception exception) {
        task.complete(null, exception);
    }

    public dks<T> a() {
        return task;
    }
}
