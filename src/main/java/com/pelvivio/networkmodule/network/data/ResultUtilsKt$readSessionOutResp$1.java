package com.pelvivio.networkmodule.network.data;

import com.google.gson.reflect.TypeToken;
import com.pelvivio.lib.network.ResultEntity;

/**
 * The type of an error body that the backend sends with a 4xx answer: the envelope with any data,
 * read with Gson (network.ResultMapper reads the session-out and business errors through it).
 */
public final class ResultUtilsKt$readSessionOutResp$1 extends TypeToken<ResultEntity<Object>> {
}
