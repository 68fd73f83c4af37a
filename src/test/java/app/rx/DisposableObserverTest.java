/*
 * Checks that BaseObserver keeps the Disposable it is handed on subscribe and ends it. In the
 * first part, a value from a Producer's Single is fed through a PublishSubject; after dispose the
 * subject must have no observers. In the second part, onError is called directly, and both the
 * disposable and the subject's observer list must be cleared.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.data.Producer;
import app.data.Resource;
import app.net.list.BaseObserver;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/** The observers keep their subscription and end it on dispose and on error. */
public class DisposableObserverTest {

    @Test
    public void observerEndsItsSubscription() {
        List<Resource<String>> seen = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override public void onNext(String value) {
                // Each value is wrapped as a successful Resource with null as the second argument,
                // so it can be compared by equality below.
                seen.add(Resource.Companion.success(value, null));
            }
        };
        Producer<String> producer = () -> Single.just("grid");
        PublishSubject<String> subject = PublishSubject.create();
        subject.subscribe(observer);
        // Single.just emits during subscribe, so the value is already in seen when the next
        // assertion runs.
        producer.run().subscribe(subject::onNext);
        assertEquals(Resource.Companion.success("grid", null), seen.get(0));
        observer.dispose();
        assertFalse(subject.hasObservers());

        PublishSubject<String> failing = PublishSubject.create();
        BaseObserver<String> second = new BaseObserver<>();
        failing.subscribe(second);
        // onError is called by hand, not through the subject, so only the observer itself can have
        // ended the subscription.
        second.onError(new IllegalStateException());
        assertTrue(second.getDisposable().isDisposed());
        assertFalse(failing.hasObservers());
    }
}
