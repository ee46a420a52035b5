/*
 * Holds integer codes for chat account roles as compile-time constants, numbered zero through
 * three.
 */
package com.pelvivio.lib.biz.chat.repo.model

object AccountType {
    // 0: customer, 1: instructor, 2: admin, 3: member
    const val ACCOUNT_TYPE_CUSTOMER = 0
    const val ACCOUNT_TYPE_INSTRUCTOR = 1
    const val ACCOUNT_TYPE_ADMIN = 2
    const val ACCOUNT_TYPE_MEMBER = 3
}
