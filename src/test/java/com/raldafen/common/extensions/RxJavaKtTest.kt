/*
 * Tests flatMapOptional on Maybe, Single, Observable and Flowable, expecting present results of
 * half to be emitted unwrapped and absent ones dropped.
 */
package com.raldafen.common.extensions

import com.google.common.base.Optional
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Test

class RxJavaKtTest {
    /**
     * Even n yields n / 2, so 4 gives 2; odd n yields absent.
     */
    private fun half(n: Int): Optional<Int> = if (n % 2 == 0) Optional.of(n / 2) else Optional.absent()

    @Test
    fun maybe() {
        Maybe.just(4).flatMapOptional(::half).test().assertResult(2)
        // An absent result should complete with no value.
        Maybe.just(3).flatMapOptional(::half).test().assertResult()
    }

    @Test
    fun single() {
        Single.just(4).flatMapOptional(::half).test().assertResult(2)
        Single.just(3).flatMapOptional(::half).test().assertResult()
    }

    @Test
    fun observable() {
        // 2 and 4 halve to 1 and 2; 1 and 3 are skipped.
        Observable.just(1, 2, 3, 4).flatMapOptional(::half).test().assertResult(1, 2)
    }

    @Test
    fun flowable() {
        Flowable.just(1, 2, 3, 4).flatMapOptional(::half).test().assertResult(1, 2)
    }
}
