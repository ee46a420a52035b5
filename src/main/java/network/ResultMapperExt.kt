@file:JvmName("ResultMapperExt")

package network

import app.util2.ApiResult
import com.pelvivio.lib.network.ResultEntity

/** [ResultMapper.mapResult] as an extension: the envelope's data, or the error it carries. */
fun <T> ResultEntity<T>.mapResult(): ApiResult<T> = ResultMapper.mapResult(this)

/** [ResultMapper.mapException] as an extension: the failure a thrown error stands for. */
fun Throwable.mapException(): ApiResult.Failure = ResultMapper.mapException(this)
