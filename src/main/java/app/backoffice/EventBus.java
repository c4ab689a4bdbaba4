package app.backoffice;

import rx.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Subscribers only receive events posted after they subscribe. ofType passes instances of
 * eventType and its subclasses.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final PublishSubject<Object> subject = PublishSubject.create();

    public final <T> Observable<T> observeEvents(Class<T> eventType) {
        Observable<T> events = subject.ofType(eventType);
        return events;
    }

    public final void post(Object event) {
        subject.onNext(event);
    }
}
