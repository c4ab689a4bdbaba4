package app.backoffice

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Subscribers only receive events posted after they subscribe. ofType passes instances of
 * eventType and its subclasses.
 */
object EventBus {
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun <T : Any> observeEvents(eventType: Class<T>): Observable<T> {
        val events = subject.ofType(eventType)
        return events
    }

    fun post(event: Any) {
        subject.onNext(event)
    }
}
