package com.pelvivio.lib.network

data class RecordsEntity<T>(
    /** 当前页数据集合 */
    var records: List<T>? = null,
    /** 总条数 */
    val total: Int? = null,
    /** 每页数量 */
    val size: Int? = null,
    /** 当前页码 */
    val current: Int? = null,
    /** 是否进行 count 查询 */
    val searchCount: Boolean? = null,
    /** 总页数 */
    val pages: Int? = null,
) {
    /**
     * False when records is null or empty; total and pages are not consulted.
     */
    fun hasData(): Boolean {
        return records.isNullOrEmpty().not()
    }
}
