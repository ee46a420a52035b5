/*
 * Pairs a request with the ApiResult it produced, narrowing the result's type to ApiResult<R>
 * through an unchecked cast.
 */
package network;

import app.util2.ApiResult;

/**
 * 返回结果包装
 */
public final class RequestWrapper<T, R> {
    public final T request;
    public final ApiResult<R> result;


    public RequestWrapper(T req, ApiResult<? extends R> result) {
        this.request = req;
        this.result = (ApiResult<R>) result;
    }

}
