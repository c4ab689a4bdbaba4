package rx.core;

/**
 * Source.subscribe takes Observer<? super T>, so observers of a supertype also fit.
 */
public interface Observer<T> {
    /**
     * Subscribe to upstream
     */
    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable);
    /**
     * Receives an item from upstream
     */
    void onNext(T item);
    /**
     * Calls this if an error occurs
     */
    void onError(Throwable throwable);
    /**
     * Calls this to terminate the {@link Observer}.
     */
    void onComplete();
}
