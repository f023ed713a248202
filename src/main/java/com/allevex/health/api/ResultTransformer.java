/*
 * Unwraps each ResultInfo from an ApiService call into its data, or into a typed error that
 * ResultSubscriber can tell apart.
 */
package com.allevex.health.api;

import com.allevex.health.model.ResultInfo;
import com.allevex.health.util.exception.NetworkException;
import com.allevex.health.util.exception.ResultException;
import com.allevex.health.util.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResultTransformer<T> implements ObservableTransformer<ResultInfo<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<ResultInfo<T>> upstream) {
        return upstream
                .flatMap(new Function<ResultInfo<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(ResultInfo<T> info) throws Exception {
                        // Codes 0 and 2004 both count as success, so code 2004 with data "ok"
                        // emits "ok". A success with null data becomes a ServerException instead,
                        // code 1004 becomes a NetworkException, and every other code becomes a
                        // ResultException carrying the server's message.
                        if (info.getCode() == 0 || info.getCode() == 2004) {
                            if (info.getData() == null) {
                                return Observable.error(new ServerException());
                            }
                            return Observable.just(info.getData());
                        } else if (info.getCode() == 1004) {
                            return Observable.error(new NetworkException());
                        } else {
                            return Observable.error(new ResultException(info.getMessage()));
                        }
                    }
                });
    }
}
