package network

import app.util2.ApiResult
import com.pelvivio.lib.network.ResultEntity

/** The envelope as a result (ResultMapper.mapResult). */
fun <T> ResultEntity<T>.map(): ApiResult<T> = ResultMapper.mapResult(this)

/** The error as a failure (ResultMapper.mapException). */
fun Throwable.parse(): ApiResult<Nothing> = ResultMapper.mapException(this)
