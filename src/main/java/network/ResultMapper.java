/*
 * Converts network outcomes into ApiResult values. mapException sorts thrown errors into typed
 * ApiError failures. HTTP failures are split into a 403 with a gateway header, the client codes
 * 400, 401, 403 and 404, the server codes 500, 502, 503 and 504, and any other code. mapResult
 * turns a decoded ResultEntity envelope into a Success or a Failure. The two methods share no
 * state.
 */
package network;


import retrofit2.Response;

import app.util2.ApiError;
import app.util2.ApiResult;
import app.util2.BusinessError;
import app.util2.EmptyResult;
import app.util2.GatewayError;
import app.util2.HttpException;
import app.util2.JsonDecodeException;
import app.util2.NoConnectionException;
import app.util2.ResultError;
import app.util2.ServerErrorStatus;
import app.util2.SessionExpiredError;

import java.util.Arrays;
import app.network2.GsonHolder;
import kotlin.text.StringsKt;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import android.util.Log;

import com.pelvivio.lib.network.RecordsEntity;
import com.pelvivio.lib.network.ResultEntity;

import java.util.Objects;

public final class ResultMapper {

    /**
     * Turns any throwable into a Failure and never returns success. A cancellation is thrown on,
     * so a cancelled coroutine stops instead of going on with a Failure.
     */
    public static final ApiResult.Failure mapException(Throwable throwable) {
        if (throwable instanceof java.util.concurrent.CancellationException) {
            throw (java.util.concurrent.CancellationException) throwable;
        }
        ApiError error;
        if (throwable instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpError = (retrofit2.HttpException) throwable;
            Response<?> response = httpError.response();
            int statusCode = httpError.code();
            if (statusCode == 403) {
                String errorCode = null;
                if (response != null) {
                    errorCode = response.raw().headers().get("x-mashery-error-code");
                }

                // Only a non-empty gateway header yields a GatewayError. A 403 without the header
                // falls through to the client-error branch below.
                if (errorCode != null && errorCode.length() != 0) {
                    String message = "The API Gateway went wrong, please try again later. " + errorCode;
                    ApiError it = new GatewayError(message);
                    return new ApiResult.Failure(it);
                }
            }

            if (Arrays.asList(new Integer[]{400, 401, 403, 404}).contains(statusCode)) {
                ResultEntity result = null;
                try {
                    Response<?> errorResponse = ((retrofit2.HttpException) throwable).response();
                    ResponseBody body;
                    String json;
                    if (errorResponse != null && (body = errorResponse.errorBody()) != null) {
                        json = body.string();
                    } else {
                        json = null;
                    }

                    // A null or unreadable body leaves result null: Gson's fromJson returns null
                    // for a null string, and any exception is caught. The body can be read only
                    // once.
                    result = (ResultEntity) GsonHolder.getGson().fromJson(json, new TypeToken<ResultEntity<Object>>() {}.getType());
                } catch (Exception ignored) {
                    // an unreadable error body leaves the result empty
                }

                Request request;
                HttpUrl url;
                String requestUrl;
                if (response != null && (request = response.raw().request()) != null && (url = request.url()) != null) {
                    requestUrl = url.toString();
                } else {
                    requestUrl = null;
                }

                Log.d("HttpException", String.valueOf(requestUrl));
                ApiError it2;
                // A 401 from any URL other than the token endpoint means the session expired. A
                // 401 from the token endpoint, or one with no known URL, falls through to the
                // business-code check.
                if (requestUrl != null && !StringsKt.contains(requestUrl, "/authorization-server/oauth/token", false) && statusCode == 401) {
                    String it1 = "";
                    it2 = new SessionExpiredError(it1, it1);
                } else if ((result != null ? result.getCode() : null) != null) {
                    String code = result.getCode();
                    String resultCode = code != null ? code : "";
                    String resultMessage = result.getMessage();
                    it2 = new BusinessError(resultCode, resultMessage);
                } else {
                    // Without a readable code, the client error is reported as a lost connection.
                    it2 = new NoConnectionException((Throwable) null);
                }

                error = it2;
                return new ApiResult.Failure(error);
            }

            if (Arrays.asList(new Integer[]{500, 502, 503, 504}).contains(statusCode)) {
                String status = String.valueOf(statusCode);
                error = new ServerErrorStatus(status);
                return new ApiResult.Failure(error);
            }

            // Any other status code, such as 405 or 501, becomes a generic HttpException that
            // carries the status as text.
            String msg = String.valueOf(statusCode);
            error = new HttpException(msg);
            return new ApiResult.Failure(error);
        }

        if (throwable instanceof IllegalStateException) {
            String it3 = throwable.getMessage();
            // A message containing BEGIN_OBJECT, the token name Gson reports when it expected a
            // JSON object, is treated as a decoding failure; any other IllegalStateException
            // counts as a lost connection.
            if (it3 != null && StringsKt.contains(it3, "BEGIN_OBJECT", false)) {
                error = new JsonDecodeException((Throwable) null);
            } else {
                error = new NoConnectionException((Throwable) null);
            }

            return new ApiResult.Failure(error);
        }

        if (throwable instanceof JsonParseException) {
            error = new JsonDecodeException((Throwable) null);
            return new ApiResult.Failure(error);
        }

        else {
            // Any other throwable, including I/O errors, is reported as a lost connection.
            error = new NoConnectionException((Throwable) null);
            return new ApiResult.Failure(error);
        }
    }

    public static final <T> ApiResult<T> mapResult(ResultEntity<T> result) {
        // A failure needs both signals to be missing. The code "000000" alone, or a success flag
        // of TRUE alone, counts as success; for example, the code "E1" with success true still
        // goes on to the data checks.
        if (!Objects.equals(result.getCode(), "000000") && !Objects.equals(result.getSuccess(), Boolean.TRUE)) {
            String code = result.getCode();
            String it = code != null ? code : "";
            ApiError error = new ResultError(it, result.getMessage());
            return new ApiResult.Failure(error);
        }

        T data = result.getData();
        if (data != null) {
            // A RecordsEntity with null records is treated as an empty result; any non-null
            // records value, even an empty one, succeeds.
            if (data instanceof RecordsEntity) {
                return ((RecordsEntity) data).getRecords() != null ? new ApiResult.Success<>(data) : new ApiResult.Failure(new EmptyResult((Throwable) null));
            }

            else {
                return new ApiResult.Success<>(data);
            }
        }

        else {
            // A successful envelope with null data is still a Failure carrying EmptyResult.
            return new ApiResult.Failure(new EmptyResult((Throwable) null));
        }
    }
}
