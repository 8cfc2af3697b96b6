package app.net;

import rx.Subscriber;

/**
 * Base of every request callback: callers extend it with onNext, onError and onCompleted.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
}
