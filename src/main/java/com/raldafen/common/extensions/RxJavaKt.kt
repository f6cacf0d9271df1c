/*
 * Adds flatMapOptional to RxJava Maybe, Single, Observable and Flowable: an item passes only when
 * the mapper returns a present Guava Optional, then becomes its value.
 */
package com.raldafen.common.extensions

import com.google.common.base.Optional
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

inline fun <T, R : Any> Maybe<T>.flatMapOptional(crossinline optionalMapper: (T) -> Optional<R>): Maybe<R> = filter {
    optionalMapper.invoke(it).isPresent
}.map {
    // The mapper runs a second time here, and get() throws if it now returns absent.
    optionalMapper.invoke(it).get()
}

/**
 * Filtering a Single yields a Maybe, which completes empty when the Optional is absent.
 */
inline fun <T, R : Any> Single<T>.flatMapOptional(crossinline optionalMapper: (T) -> Optional<R>): Maybe<R> = filter {
    optionalMapper.invoke(it).isPresent
}.map {
    optionalMapper.invoke(it).get()
}

inline fun <T, R : Any> Observable<T>.flatMapOptional(crossinline optionalMapper: (T) -> Optional<R>): Observable<R> = filter {
    optionalMapper.invoke(it).isPresent
}.map {
    optionalMapper.invoke(it).get()
}

inline fun <T, R : Any> Flowable<T>.flatMapOptional(crossinline optionalMapper: (T) -> Optional<R>): Flowable<R> = filter {
    optionalMapper.invoke(it).isPresent
}.map {
    optionalMapper.invoke(it).get()
}
