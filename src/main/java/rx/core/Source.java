package rx.core;

/**
 * Being functional, a lambda taking an Observer can serve as a Source.
 */
@FunctionalInterface
public interface Source<T> {
    /*
     * Subscribe to a source
     */
    void subscribe(Observer<? super T> observer);
}
